package com.rendanix.studio.cricket.web_services;

/**
 * One photo of get_Photos.php: title h, credit c and the image path i.p. Field names are the
 * response keys.
 */
public class GalleryResponse {

    private String h;
    private String c;
    private IBean i;

    public String getH() {
        return h;
    }

    public String getC() {
        return c;
    }

    public IBean getI() {
        return i;
    }

    public static class IBean {
        private String p;

        public String getP() {
            return p;
        }
    }
}
