/*
 * Gson fills this by field name and nested class: the top level holds one bean per format, and
 * each format bean holds three lists. The format beans differ only in the element classes of their
 * lists. Any key missing from the response leaves its field null, so callers must check each
 * format and each list before iterating. Because no element class adds fields, one loop written
 * against RecordBean can read every list.
 */
package com.rendanix.studio.cricket.web_services;

import java.util.List;

/**
 * getPlayerRecord.php: per format (test, odi, t20i) the lists batting, bowling and others. Field
 * names are the response keys. The per-list bean names are the ones PlayerRecordData reads; all
 * share RecordBean's fields.
 */
public class PlayerRecordsResponse {

    /**
     * Each format is null on its own when its key is missing, whatever the others hold.
     */
    private TestBean test;
    private OdiBean odi;
    private T20iBean t20i;

    public TestBean getTest() {
        return test;
    }

    public OdiBean getOdi() {
        return odi;
    }

    public T20iBean getT20i() {
        return t20i;
    }

    public static class TestBean {
        /**
         * Every list and format gets its own element class, but all of them hold the same fields.
         */
        private List<BattingBeanXX> batting;
        private List<BowlingBeanXX> bowling;
        private List<OthersBeanXX> others;

        public List<BattingBeanXX> getBatting() {
            return batting;
        }

        public List<BowlingBeanXX> getBowling() {
            return bowling;
        }

        public List<OthersBeanXX> getOthers() {
            return others;
        }

        /**
         * The body is empty because Gson fills the inherited RecordBean fields.
         */
        public static class BattingBeanXX extends RecordBean {
        }

        public static class BowlingBeanXX extends RecordBean {
        }

        public static class OthersBeanXX extends RecordBean {
        }
    }

    public static class OdiBean {
        private List<BattingBean> batting;
        private List<BowlingBean> bowling;
        private List<OthersBean> others;

        public List<BattingBean> getBatting() {
            return batting;
        }

        public List<BowlingBean> getBowling() {
            return bowling;
        }

        public List<OthersBean> getOthers() {
            return others;
        }

        public static class BattingBean extends RecordBean {
        }

        public static class BowlingBean extends RecordBean {
        }

        public static class OthersBean extends RecordBean {
        }
    }

    public static class T20iBean {
        private List<BattingBeanX> batting;
        private List<BowlingBeanX> bowling;
        private List<OthersBeanX> others;

        public List<BattingBeanX> getBatting() {
            return batting;
        }

        public List<BowlingBeanX> getBowling() {
            return bowling;
        }

        public List<OthersBeanX> getOthers() {
            return others;
        }

        public static class BattingBeanX extends RecordBean {
        }

        public static class BowlingBeanX extends RecordBean {
        }

        public static class OthersBeanX extends RecordBean {
        }
    }

    /**
     * id is kept as a String (Gson takes a number too); it is sent on as record_id.
     */
    public static class RecordBean {
        private String id;
        private String category;
        private String desc;
        /**
         * getHeadings hands out the list Gson built as it is, so a caller that changes it changes
         * this bean.
         */
        private List<String> headings;

        public String getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getHeadings() {
            return headings;
        }
    }
}
