/*
 * Gson target for the registration reply: one wrapper object whose status and msg are kept as
 * strings, null if a key is absent.
 */
package com.rendanix.studio.cricket.web_services;

/**
 * register_device.php: {"response":{"status","msg"}}. Field names are the response keys.
 */
public class RegisterResponse {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String status;
        private String msg;

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
