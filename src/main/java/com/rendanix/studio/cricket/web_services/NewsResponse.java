/*
 * Plain data holder mirroring one news JSON object: getter and setter pairs over string fields, an
 * int and a nested IBean object. It stores exactly what a caller or converter sets, with no checks
 * or logic.
 */
package com.rendanix.studio.cricket.web_services;

public class NewsResponse {

    /**
     * Every field stays at its Java default until set; no getter substitutes another value.
     */
    private String h;
    private IBean i;
    private String object_id;
    private String s;
    /**
     * Primitive int, so it reads 0 rather than null when the value was never set.
     */
    private int stands;
    private String url_component;

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public IBean getI() {
        return i;
    }

    public void setI(IBean i) {
        this.i = i;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public int getStands() {
        return stands;
    }

    public void setStands(int stands) {
        this.stands = stands;
    }

    public String getUrl_component() {
        return url_component;
    }

    public void setUrl_component(String url_component) {
        this.url_component = url_component;
    }

    /**
     * Static nested type, so it can be created without an enclosing NewsResponse. Like its outer
     * class, it holds three string fields that are stored and returned unchanged.
     */
    public static class IBean {

        private String h;
        private String p;
        private String w;

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getW() {
            return w;
        }

        public void setW(String w) {
            this.w = w;
        }
    }
}
