/*
 * Holds a JSON response that Gson fills by reflection. The top level carries three flat lookup
 * objects whose members are keyed by digit strings, plus an array of records. Gson matches each
 * JSON key to the field whose @SerializedName value equals it. Where a field has no annotation, it
 * uses the field's own name as the key, and it builds the static nested classes through their
 * implicit no-argument constructors. Each DataBean record nests its own series block and a list of
 * teams. No method computes anything: every getter returns the stored reference and every setter
 * overwrites it, so calls may come in any order.
 */
package com.rendanix.studio.cricket.web_services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the parsed response. Each of its four fields takes one top-level JSON key, and Gson's
 * reflective parsing skips any other top-level key without error. A key missing from the JSON
 * leaves its field null rather than empty, so callers need a null check before reading any part of
 * this object.
 */
public class SeriesArchiveHistoryResponse {

    /**
     * The JSON key is "class", which is a reserved word in Java and cannot name a field. The field
     * therefore has a different name, and the annotation restores the key. Without the annotation,
     * Gson would look for a "classX" key and this field would stay null for every response.
     */
    @SerializedName("class")
    private ClassBean classX;
    /**
     * Reads the top-level "series" object. The same key name also appears inside each data record,
     * where it maps to the different type SeriesBeanX, so the two field types are not
     * interchangeable.
     */
    private SeriesBean series;
    /**
     * Reads the top-level "team" object into the fixed fields of TeamBean. The per-record team
     * list comes from a separate key, "teams", under each DataBean.
     */
    private TeamBean team;
    /**
     * Filled from the "data" array. A JSON array gives a list, and an empty array gives an empty
     * list. An absent key or a JSON null leaves this field null, so code that iterates must handle
     * null apart from empty.
     */
    private List<DataBean> data;

    /**
     * Returns the class lookup object as parsed, or null if the response had no "class" key. Gson
     * reads and writes fields directly, not through accessors, so renaming this getter does not
     * change parsing.
     */
    public ClassBean getClassX() {
        return classX;
    }

    /**
     * Replaces the class lookup object with the given reference, null included, without any check.
     */
    public void setClassX(ClassBean classX) {
        this.classX = classX;
    }

    /**
     * Returns the top-level series lookup, or null when the response lacked that key.
     */
    public SeriesBean getSeries() {
        return series;
    }

    /**
     * Stores the given series lookup object without validation. A SeriesBean built by hand starts
     * with every field null, the same as one parsed from an empty JSON object.
     */
    public void setSeries(SeriesBean series) {
        this.series = series;
    }

    public TeamBean getTeam() {
        return team;
    }

    /**
     * Overwrites the team lookup. Nothing in this code ties it to the teams listed in the data
     * records, so the two can be set separately and may disagree.
     */
    public void setTeam(TeamBean team) {
        this.team = team;
    }

    /**
     * Returns the internal list itself, not a copy. Adding or removing entries through the
     * returned list changes this response object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given. Later changes the caller makes to that list show
     * up through getData, and passing null makes getData return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    // Values of the "class" object, keyed by numeric class id
    public static class ClassBean {

        /**
         * Each field here takes the JSON member whose key equals the annotation's value. The keys
         * are digit strings because JSON object keys are always strings. Declaration order need
         * not follow the numeric order of the keys, since matching is by exact text.
         */
        @SerializedName("1")
        private String classAttr1;
        @SerializedName("15")
        private String classAttr15;
        /**
         * Every value is declared as String. A JSON number under one of these keys arrives as its
         * text, and a JSON null gives null. An object or array under the same key makes Gson throw
         * a JsonSyntaxException instead of filling the field.
         */
        @SerializedName("3")
        private String classAttr3;
        @SerializedName("14")
        private String classAttr14;
        @SerializedName("9")
        private String classAttr9;
        @SerializedName("10")
        private String classAttr10;
        @SerializedName("2")
        private String classAttr2;

        /**
         * Returns the value read for key "1", or null when that key was absent or null in the
         * JSON.
         */
        public String getClassAttr1() {
            return classAttr1;
        }

        /**
         * Setters here only assign. A value stored by hand is not checked against any format, and
         * an empty string is kept as given.
         */
        public void setClassAttr1(String classAttr1) {
            this.classAttr1 = classAttr1;
        }

        public String getClassAttr15() {
            return classAttr15;
        }

        public void setClassAttr15(String classAttr15) {
            this.classAttr15 = classAttr15;
        }

        public String getClassAttr3() {
            return classAttr3;
        }

        public void setClassAttr3(String classAttr3) {
            this.classAttr3 = classAttr3;
        }

        public String getClassAttr14() {
            return classAttr14;
        }

        public void setClassAttr14(String classAttr14) {
            this.classAttr14 = classAttr14;
        }

        public String getClassAttr9() {
            return classAttr9;
        }

        public void setClassAttr9(String classAttr9) {
            this.classAttr9 = classAttr9;
        }

        public String getClassAttr10() {
            return classAttr10;
        }

        public void setClassAttr10(String classAttr10) {
            this.classAttr10 = classAttr10;
        }

        public String getClassAttr2() {
            return classAttr2;
        }

        public void setClassAttr2(String classAttr2) {
            this.classAttr2 = classAttr2;
        }
    }

    // Values of the "series" object, keyed by numeric series id
    public static class SeriesBean {

        /**
         * The keys are listed in no numeric order. To tell whether an id is covered, search the
         * annotations rather than assume a contiguous range. An id in the response that appears on
         * no field is lost at parse time, and nothing reports it.
         */
        @SerializedName("1072264")
        private String seriesAttr1072264;
        @SerializedName("1072269")
        private String seriesAttr1072269;
        @SerializedName("1072274")
        private String seriesAttr1072274;
        @SerializedName("1119526")
        private String seriesAttr1119526;
        @SerializedName("1119527")
        private String seriesAttr1119527;
        @SerializedName("1119531")
        private String seriesAttr1119531;
        @SerializedName("1115773")
        private String seriesAttr1115773;
        @SerializedName("1115774")
        private String seriesAttr1115774;
        @SerializedName("1115788")
        private String seriesAttr1115788;
        @SerializedName("1115790")
        private String seriesAttr1115790;
        @SerializedName("1115791")
        private String seriesAttr1115791;
        @SerializedName("1116872")
        private String seriesAttr1116872;
        @SerializedName("1130735")
        private String seriesAttr1130735;
        @SerializedName("1122269")
        private String seriesAttr1122269;
        @SerializedName("1122272")
        private String seriesAttr1122272;
        @SerializedName("1123201")
        private String seriesAttr1123201;
        @SerializedName("1126715")
        private String seriesAttr1126715;
        @SerializedName("1127280")
        private String seriesAttr1127280;
        @SerializedName("1127297")
        private String seriesAttr1127297;
        @SerializedName("1130730")
        private String seriesAttr1130730;
        @SerializedName("1131223")
        private String seriesAttr1131223;
        @SerializedName("1131269")
        private String seriesAttr1131269;
        @SerializedName("1131775")
        private String seriesAttr1131775;
        @SerializedName("1131800")
        private String seriesAttr1131800;
        @SerializedName("1132997")
        private String seriesAttr1132997;
        @SerializedName("1133811")
        private String seriesAttr1133811;
        @SerializedName("1134030")
        private String seriesAttr1134030;
        @SerializedName("1135145")
        private String seriesAttr1135145;
        @SerializedName("1138187")
        private String seriesAttr1138187;
        @SerializedName("1138188")
        private String seriesAttr1138188;
        @SerializedName("1140376")
        private String seriesAttr1140376;
        @SerializedName("1140377")
        private String seriesAttr1140377;
        @SerializedName("1140991")
        private String seriesAttr1140991;
        @SerializedName("1141228")
        private String seriesAttr1141228;
        @SerializedName("1142498")
        private String seriesAttr1142498;
        @SerializedName("1142576")
        private String seriesAttr1142576;
        @SerializedName("1142577")
        private String seriesAttr1142577;
        @SerializedName("1142578")
        private String seriesAttr1142578;
        @SerializedName("1142909")
        private String seriesAttr1142909;
        @SerializedName("1144135")
        private String seriesAttr1144135;
        @SerializedName("1144136")
        private String seriesAttr1144136;
        @SerializedName("1144138")
        private String seriesAttr1144138;
        @SerializedName("1144431")
        private String seriesAttr1144431;
        @SerializedName("1144432")
        private String seriesAttr1144432;
        @SerializedName("1144956")
        private String seriesAttr1144956;
        @SerializedName("1144957")
        private String seriesAttr1144957;
        @SerializedName("1144966")
        private String seriesAttr1144966;
        @SerializedName("1144969")
        private String seriesAttr1144969;
        @SerializedName("1144970")
        private String seriesAttr1144970;
        @SerializedName("1144972")
        private String seriesAttr1144972;
        @SerializedName("1144973")
        private String seriesAttr1144973;
        @SerializedName("1145886")
        private String seriesAttr1145886;
        @SerializedName("1145887")
        private String seriesAttr1145887;
        @SerializedName("1145888")
        private String seriesAttr1145888;
        @SerializedName("1145980")
        private String seriesAttr1145980;
        @SerializedName("1146713")
        private String seriesAttr1146713;
        @SerializedName("1146714")
        private String seriesAttr1146714;
        @SerializedName("1146715")
        private String seriesAttr1146715;
        @SerializedName("1147709")
        private String seriesAttr1147709;
        @SerializedName("1148042")
        private String seriesAttr1148042;
        /**
         * Each key may appear on only one field in this class. Gson rejects a class that declares
         * the same JSON name twice and throws when the type is first used. Check for an existing
         * annotation before adding a key.
         */
        @SerializedName("1122271")
        private String seriesAttr1122271;
        @SerializedName("1123200")
        private String seriesAttr1123200;
        @SerializedName("1138180")
        private String seriesAttr1138180;
        @SerializedName("1138183")
        private String seriesAttr1138183;
        @SerializedName("1119530")
        private String seriesAttr1119530;
        @SerializedName("1126716")
        private String seriesAttr1126716;
        @SerializedName("1130734")
        private String seriesAttr1130734;
        @SerializedName("1119533")
        private String seriesAttr1119533;
        @SerializedName("1140068")
        private String seriesAttr1140068;
        @SerializedName("1142907")
        private String seriesAttr1142907;
        /**
         * A value under this key is kept as raw text. If the response sends a number, the String
         * field receives its textual form instead of failing.
         */
        @SerializedName("1075979")
        private String seriesAttr1075979;
        @SerializedName("1119524")
        private String seriesAttr1119524;
        @SerializedName("1119529")
        private String seriesAttr1119529;
        @SerializedName("1122932")
        private String seriesAttr1122932;
        @SerializedName("1126713")
        private String seriesAttr1126713;
        @SerializedName("1131228")
        private String seriesAttr1131228;
        @SerializedName("1133250")
        private String seriesAttr1133250;
        @SerializedName("1134029")
        private String seriesAttr1134029;
        @SerializedName("1140378")
        private String seriesAttr1140378;

        /**
         * Getters here are plain reads. Each id has its own method, so code that must look up a
         * series id chosen at run time cannot index into this object. It has to branch on the id
         * to pick the matching getter.
         */
        public String getSeriesAttr1072264() {
            return seriesAttr1072264;
        }

        /**
         * Assigns the value for key "1072264" directly. Serializing this object with Gson writes
         * the value under that same key, and by default Gson leaves out fields that are null.
         */
        public void setSeriesAttr1072264(String seriesAttr1072264) {
            this.seriesAttr1072264 = seriesAttr1072264;
        }

        public String getSeriesAttr1072269() {
            return seriesAttr1072269;
        }

        public void setSeriesAttr1072269(String seriesAttr1072269) {
            this.seriesAttr1072269 = seriesAttr1072269;
        }

        public String getSeriesAttr1072274() {
            return seriesAttr1072274;
        }

        public void setSeriesAttr1072274(String seriesAttr1072274) {
            this.seriesAttr1072274 = seriesAttr1072274;
        }

        public String getSeriesAttr1119526() {
            return seriesAttr1119526;
        }

        public void setSeriesAttr1119526(String seriesAttr1119526) {
            this.seriesAttr1119526 = seriesAttr1119526;
        }

        public String getSeriesAttr1119527() {
            return seriesAttr1119527;
        }

        public void setSeriesAttr1119527(String seriesAttr1119527) {
            this.seriesAttr1119527 = seriesAttr1119527;
        }

        public String getSeriesAttr1119531() {
            return seriesAttr1119531;
        }

        public void setSeriesAttr1119531(String seriesAttr1119531) {
            this.seriesAttr1119531 = seriesAttr1119531;
        }

        public String getSeriesAttr1115773() {
            return seriesAttr1115773;
        }

        public void setSeriesAttr1115773(String seriesAttr1115773) {
            this.seriesAttr1115773 = seriesAttr1115773;
        }

        public String getSeriesAttr1115774() {
            return seriesAttr1115774;
        }

        public void setSeriesAttr1115774(String seriesAttr1115774) {
            this.seriesAttr1115774 = seriesAttr1115774;
        }

        public String getSeriesAttr1115788() {
            return seriesAttr1115788;
        }

        public void setSeriesAttr1115788(String seriesAttr1115788) {
            this.seriesAttr1115788 = seriesAttr1115788;
        }

        public String getSeriesAttr1115790() {
            return seriesAttr1115790;
        }

        public void setSeriesAttr1115790(String seriesAttr1115790) {
            this.seriesAttr1115790 = seriesAttr1115790;
        }

        public String getSeriesAttr1115791() {
            return seriesAttr1115791;
        }

        public void setSeriesAttr1115791(String seriesAttr1115791) {
            this.seriesAttr1115791 = seriesAttr1115791;
        }

        public String getSeriesAttr1116872() {
            return seriesAttr1116872;
        }

        public void setSeriesAttr1116872(String seriesAttr1116872) {
            this.seriesAttr1116872 = seriesAttr1116872;
        }

        public String getSeriesAttr1130735() {
            return seriesAttr1130735;
        }

        public void setSeriesAttr1130735(String seriesAttr1130735) {
            this.seriesAttr1130735 = seriesAttr1130735;
        }

        public String getSeriesAttr1122269() {
            return seriesAttr1122269;
        }

        public void setSeriesAttr1122269(String seriesAttr1122269) {
            this.seriesAttr1122269 = seriesAttr1122269;
        }

        public String getSeriesAttr1122272() {
            return seriesAttr1122272;
        }

        public void setSeriesAttr1122272(String seriesAttr1122272) {
            this.seriesAttr1122272 = seriesAttr1122272;
        }

        public String getSeriesAttr1123201() {
            return seriesAttr1123201;
        }

        public void setSeriesAttr1123201(String seriesAttr1123201) {
            this.seriesAttr1123201 = seriesAttr1123201;
        }

        public String getSeriesAttr1126715() {
            return seriesAttr1126715;
        }

        public void setSeriesAttr1126715(String seriesAttr1126715) {
            this.seriesAttr1126715 = seriesAttr1126715;
        }

        public String getSeriesAttr1127280() {
            return seriesAttr1127280;
        }

        public void setSeriesAttr1127280(String seriesAttr1127280) {
            this.seriesAttr1127280 = seriesAttr1127280;
        }

        public String getSeriesAttr1127297() {
            return seriesAttr1127297;
        }

        public void setSeriesAttr1127297(String seriesAttr1127297) {
            this.seriesAttr1127297 = seriesAttr1127297;
        }

        public String getSeriesAttr1130730() {
            return seriesAttr1130730;
        }

        public void setSeriesAttr1130730(String seriesAttr1130730) {
            this.seriesAttr1130730 = seriesAttr1130730;
        }

        public String getSeriesAttr1131223() {
            return seriesAttr1131223;
        }

        public void setSeriesAttr1131223(String seriesAttr1131223) {
            this.seriesAttr1131223 = seriesAttr1131223;
        }

        public String getSeriesAttr1131269() {
            return seriesAttr1131269;
        }

        public void setSeriesAttr1131269(String seriesAttr1131269) {
            this.seriesAttr1131269 = seriesAttr1131269;
        }

        public String getSeriesAttr1131775() {
            return seriesAttr1131775;
        }

        public void setSeriesAttr1131775(String seriesAttr1131775) {
            this.seriesAttr1131775 = seriesAttr1131775;
        }

        public String getSeriesAttr1131800() {
            return seriesAttr1131800;
        }

        public void setSeriesAttr1131800(String seriesAttr1131800) {
            this.seriesAttr1131800 = seriesAttr1131800;
        }

        public String getSeriesAttr1132997() {
            return seriesAttr1132997;
        }

        public void setSeriesAttr1132997(String seriesAttr1132997) {
            this.seriesAttr1132997 = seriesAttr1132997;
        }

        public String getSeriesAttr1133811() {
            return seriesAttr1133811;
        }

        public void setSeriesAttr1133811(String seriesAttr1133811) {
            this.seriesAttr1133811 = seriesAttr1133811;
        }

        public String getSeriesAttr1134030() {
            return seriesAttr1134030;
        }

        public void setSeriesAttr1134030(String seriesAttr1134030) {
            this.seriesAttr1134030 = seriesAttr1134030;
        }

        public String getSeriesAttr1135145() {
            return seriesAttr1135145;
        }

        public void setSeriesAttr1135145(String seriesAttr1135145) {
            this.seriesAttr1135145 = seriesAttr1135145;
        }

        public String getSeriesAttr1138187() {
            return seriesAttr1138187;
        }

        public void setSeriesAttr1138187(String seriesAttr1138187) {
            this.seriesAttr1138187 = seriesAttr1138187;
        }

        public String getSeriesAttr1138188() {
            return seriesAttr1138188;
        }

        public void setSeriesAttr1138188(String seriesAttr1138188) {
            this.seriesAttr1138188 = seriesAttr1138188;
        }

        public String getSeriesAttr1140376() {
            return seriesAttr1140376;
        }

        public void setSeriesAttr1140376(String seriesAttr1140376) {
            this.seriesAttr1140376 = seriesAttr1140376;
        }

        public String getSeriesAttr1140377() {
            return seriesAttr1140377;
        }

        public void setSeriesAttr1140377(String seriesAttr1140377) {
            this.seriesAttr1140377 = seriesAttr1140377;
        }

        public String getSeriesAttr1140991() {
            return seriesAttr1140991;
        }

        public void setSeriesAttr1140991(String seriesAttr1140991) {
            this.seriesAttr1140991 = seriesAttr1140991;
        }

        public String getSeriesAttr1141228() {
            return seriesAttr1141228;
        }

        public void setSeriesAttr1141228(String seriesAttr1141228) {
            this.seriesAttr1141228 = seriesAttr1141228;
        }

        public String getSeriesAttr1142498() {
            return seriesAttr1142498;
        }

        public void setSeriesAttr1142498(String seriesAttr1142498) {
            this.seriesAttr1142498 = seriesAttr1142498;
        }

        public String getSeriesAttr1142576() {
            return seriesAttr1142576;
        }

        public void setSeriesAttr1142576(String seriesAttr1142576) {
            this.seriesAttr1142576 = seriesAttr1142576;
        }

        public String getSeriesAttr1142577() {
            return seriesAttr1142577;
        }

        public void setSeriesAttr1142577(String seriesAttr1142577) {
            this.seriesAttr1142577 = seriesAttr1142577;
        }

        public String getSeriesAttr1142578() {
            return seriesAttr1142578;
        }

        public void setSeriesAttr1142578(String seriesAttr1142578) {
            this.seriesAttr1142578 = seriesAttr1142578;
        }

        public String getSeriesAttr1142909() {
            return seriesAttr1142909;
        }

        public void setSeriesAttr1142909(String seriesAttr1142909) {
            this.seriesAttr1142909 = seriesAttr1142909;
        }

        public String getSeriesAttr1144135() {
            return seriesAttr1144135;
        }

        public void setSeriesAttr1144135(String seriesAttr1144135) {
            this.seriesAttr1144135 = seriesAttr1144135;
        }

        public String getSeriesAttr1144136() {
            return seriesAttr1144136;
        }

        public void setSeriesAttr1144136(String seriesAttr1144136) {
            this.seriesAttr1144136 = seriesAttr1144136;
        }

        public String getSeriesAttr1144138() {
            return seriesAttr1144138;
        }

        public void setSeriesAttr1144138(String seriesAttr1144138) {
            this.seriesAttr1144138 = seriesAttr1144138;
        }

        public String getSeriesAttr1144431() {
            return seriesAttr1144431;
        }

        public void setSeriesAttr1144431(String seriesAttr1144431) {
            this.seriesAttr1144431 = seriesAttr1144431;
        }

        public String getSeriesAttr1144432() {
            return seriesAttr1144432;
        }

        public void setSeriesAttr1144432(String seriesAttr1144432) {
            this.seriesAttr1144432 = seriesAttr1144432;
        }

        public String getSeriesAttr1144956() {
            return seriesAttr1144956;
        }

        public void setSeriesAttr1144956(String seriesAttr1144956) {
            this.seriesAttr1144956 = seriesAttr1144956;
        }

        public String getSeriesAttr1144957() {
            return seriesAttr1144957;
        }

        public void setSeriesAttr1144957(String seriesAttr1144957) {
            this.seriesAttr1144957 = seriesAttr1144957;
        }

        public String getSeriesAttr1144966() {
            return seriesAttr1144966;
        }

        public void setSeriesAttr1144966(String seriesAttr1144966) {
            this.seriesAttr1144966 = seriesAttr1144966;
        }

        public String getSeriesAttr1144969() {
            return seriesAttr1144969;
        }

        public void setSeriesAttr1144969(String seriesAttr1144969) {
            this.seriesAttr1144969 = seriesAttr1144969;
        }

        public String getSeriesAttr1144970() {
            return seriesAttr1144970;
        }

        public void setSeriesAttr1144970(String seriesAttr1144970) {
            this.seriesAttr1144970 = seriesAttr1144970;
        }

        public String getSeriesAttr1144972() {
            return seriesAttr1144972;
        }

        public void setSeriesAttr1144972(String seriesAttr1144972) {
            this.seriesAttr1144972 = seriesAttr1144972;
        }

        public String getSeriesAttr1144973() {
            return seriesAttr1144973;
        }

        public void setSeriesAttr1144973(String seriesAttr1144973) {
            this.seriesAttr1144973 = seriesAttr1144973;
        }

        public String getSeriesAttr1145886() {
            return seriesAttr1145886;
        }

        public void setSeriesAttr1145886(String seriesAttr1145886) {
            this.seriesAttr1145886 = seriesAttr1145886;
        }

        public String getSeriesAttr1145887() {
            return seriesAttr1145887;
        }

        public void setSeriesAttr1145887(String seriesAttr1145887) {
            this.seriesAttr1145887 = seriesAttr1145887;
        }

        public String getSeriesAttr1145888() {
            return seriesAttr1145888;
        }

        public void setSeriesAttr1145888(String seriesAttr1145888) {
            this.seriesAttr1145888 = seriesAttr1145888;
        }

        public String getSeriesAttr1145980() {
            return seriesAttr1145980;
        }

        public void setSeriesAttr1145980(String seriesAttr1145980) {
            this.seriesAttr1145980 = seriesAttr1145980;
        }

        public String getSeriesAttr1146713() {
            return seriesAttr1146713;
        }

        public void setSeriesAttr1146713(String seriesAttr1146713) {
            this.seriesAttr1146713 = seriesAttr1146713;
        }

        public String getSeriesAttr1146714() {
            return seriesAttr1146714;
        }

        public void setSeriesAttr1146714(String seriesAttr1146714) {
            this.seriesAttr1146714 = seriesAttr1146714;
        }

        public String getSeriesAttr1146715() {
            return seriesAttr1146715;
        }

        public void setSeriesAttr1146715(String seriesAttr1146715) {
            this.seriesAttr1146715 = seriesAttr1146715;
        }

        public String getSeriesAttr1147709() {
            return seriesAttr1147709;
        }

        public void setSeriesAttr1147709(String seriesAttr1147709) {
            this.seriesAttr1147709 = seriesAttr1147709;
        }

        public String getSeriesAttr1148042() {
            return seriesAttr1148042;
        }

        public void setSeriesAttr1148042(String seriesAttr1148042) {
            this.seriesAttr1148042 = seriesAttr1148042;
        }

        public String getSeriesAttr1122271() {
            return seriesAttr1122271;
        }

        public void setSeriesAttr1122271(String seriesAttr1122271) {
            this.seriesAttr1122271 = seriesAttr1122271;
        }

        public String getSeriesAttr1123200() {
            return seriesAttr1123200;
        }

        public void setSeriesAttr1123200(String seriesAttr1123200) {
            this.seriesAttr1123200 = seriesAttr1123200;
        }

        public String getSeriesAttr1138180() {
            return seriesAttr1138180;
        }

        public void setSeriesAttr1138180(String seriesAttr1138180) {
            this.seriesAttr1138180 = seriesAttr1138180;
        }

        public String getSeriesAttr1138183() {
            return seriesAttr1138183;
        }

        public void setSeriesAttr1138183(String seriesAttr1138183) {
            this.seriesAttr1138183 = seriesAttr1138183;
        }

        public String getSeriesAttr1119530() {
            return seriesAttr1119530;
        }

        public void setSeriesAttr1119530(String seriesAttr1119530) {
            this.seriesAttr1119530 = seriesAttr1119530;
        }

        public String getSeriesAttr1126716() {
            return seriesAttr1126716;
        }

        public void setSeriesAttr1126716(String seriesAttr1126716) {
            this.seriesAttr1126716 = seriesAttr1126716;
        }

        public String getSeriesAttr1130734() {
            return seriesAttr1130734;
        }

        public void setSeriesAttr1130734(String seriesAttr1130734) {
            this.seriesAttr1130734 = seriesAttr1130734;
        }

        public String getSeriesAttr1119533() {
            return seriesAttr1119533;
        }

        public void setSeriesAttr1119533(String seriesAttr1119533) {
            this.seriesAttr1119533 = seriesAttr1119533;
        }

        public String getSeriesAttr1140068() {
            return seriesAttr1140068;
        }

        public void setSeriesAttr1140068(String seriesAttr1140068) {
            this.seriesAttr1140068 = seriesAttr1140068;
        }

        public String getSeriesAttr1142907() {
            return seriesAttr1142907;
        }

        public void setSeriesAttr1142907(String seriesAttr1142907) {
            this.seriesAttr1142907 = seriesAttr1142907;
        }

        public String getSeriesAttr1075979() {
            return seriesAttr1075979;
        }

        public void setSeriesAttr1075979(String seriesAttr1075979) {
            this.seriesAttr1075979 = seriesAttr1075979;
        }

        public String getSeriesAttr1119524() {
            return seriesAttr1119524;
        }

        public void setSeriesAttr1119524(String seriesAttr1119524) {
            this.seriesAttr1119524 = seriesAttr1119524;
        }

        public String getSeriesAttr1119529() {
            return seriesAttr1119529;
        }

        public void setSeriesAttr1119529(String seriesAttr1119529) {
            this.seriesAttr1119529 = seriesAttr1119529;
        }

        public String getSeriesAttr1122932() {
            return seriesAttr1122932;
        }

        public void setSeriesAttr1122932(String seriesAttr1122932) {
            this.seriesAttr1122932 = seriesAttr1122932;
        }

        public String getSeriesAttr1126713() {
            return seriesAttr1126713;
        }

        public void setSeriesAttr1126713(String seriesAttr1126713) {
            this.seriesAttr1126713 = seriesAttr1126713;
        }

        public String getSeriesAttr1131228() {
            return seriesAttr1131228;
        }

        public void setSeriesAttr1131228(String seriesAttr1131228) {
            this.seriesAttr1131228 = seriesAttr1131228;
        }

        public String getSeriesAttr1133250() {
            return seriesAttr1133250;
        }

        public void setSeriesAttr1133250(String seriesAttr1133250) {
            this.seriesAttr1133250 = seriesAttr1133250;
        }

        public String getSeriesAttr1134029() {
            return seriesAttr1134029;
        }

        public void setSeriesAttr1134029(String seriesAttr1134029) {
            this.seriesAttr1134029 = seriesAttr1134029;
        }

        /**
         * Last series field. A newly appended id needs both the annotated field and, if callers
         * read it, a getter and setter pair in the same style.
         */
        public String getSeriesAttr1140378() {
            return seriesAttr1140378;
        }

        public void setSeriesAttr1140378(String seriesAttr1140378) {
            this.seriesAttr1140378 = seriesAttr1140378;
        }
    }

    // Values of the "team" object, keyed by numeric team id
    public static class TeamBean {

        /**
         * Maps the team lookup object. The keys range from single digits to six-digit strings, and
         * matching is by exact text. A key sent with different formatting, such as extra leading
         * zeros, would match no field.
         */
        @SerializedName("9")
        private String teamAttr9;
        @SerializedName("7")
        private String teamAttr7;
        @SerializedName("8")
        private String teamAttr8;
        @SerializedName("25")
        private String teamAttr25;
        @SerializedName("89")
        private String teamAttr89;
        @SerializedName("15")
        private String teamAttr15;
        @SerializedName("228132")
        private String teamAttr228132;
        @SerializedName("3")
        private String teamAttr3;
        @SerializedName("19")
        private String teamAttr19;
        @SerializedName("2410")
        private String teamAttr2410;
        @SerializedName("1")
        private String teamAttr1;
        @SerializedName("2")
        private String teamAttr2;
        @SerializedName("3617")
        private String teamAttr3617;
        @SerializedName("3621")
        private String teamAttr3621;
        @SerializedName("4")
        private String teamAttr4;
        @SerializedName("5")
        private String teamAttr5;
        @SerializedName("6")
        private String teamAttr6;
        @SerializedName("29")
        private String teamAttr29;
        @SerializedName("27")
        private String teamAttr27;
        @SerializedName("30")
        private String teamAttr30;
        @SerializedName("40")
        private String teamAttr40;
        @SerializedName("20")
        private String teamAttr20;
        @SerializedName("2230")
        private String teamAttr2230;
        @SerializedName("2234")
        private String teamAttr2234;
        @SerializedName("2964")
        private String teamAttr2964;
        @SerializedName("2971")
        private String teamAttr2971;
        @SerializedName("3454")
        private String teamAttr3454;
        @SerializedName("3812")
        private String teamAttr3812;
        @SerializedName("2560")
        private String teamAttr2560;
        @SerializedName("312282")
        private String teamAttr312282;
        @SerializedName("2296")
        private String teamAttr2296;
        @SerializedName("2317")
        private String teamAttr2317;
        @SerializedName("2563")
        private String teamAttr2563;
        @SerializedName("3667")
        private String teamAttr3667;
        @SerializedName("3328")
        private String teamAttr3328;
        @SerializedName("3816")
        private String teamAttr3816;
        @SerializedName("3871")
        private String teamAttr3871;
        @SerializedName("975")
        private String teamAttr975;
        @SerializedName("971")
        private String teamAttr971;
        @SerializedName("3147")
        private String teamAttr3147;
        @SerializedName("33")
        private String teamAttr33;
        /**
         * Keys that differ only in their final digits, like these, are separate fields. A mistyped
         * digit in one annotation leaves that field null while the rest parse normally.
         */
        @SerializedName("299037")
        private String teamAttr299037;
        @SerializedName("299039")
        private String teamAttr299039;
        @SerializedName("299041")
        private String teamAttr299041;
        @SerializedName("299042")
        private String teamAttr299042;
        @SerializedName("1803")
        private String teamAttr1803;
        @SerializedName("1812")
        private String teamAttr1812;
        @SerializedName("233")
        private String teamAttr233;
        @SerializedName("238")
        private String teamAttr238;
        @SerializedName("3324")
        private String teamAttr3324;
        @SerializedName("672")
        private String teamAttr672;
        /**
         * Last of the team keys. Any unlisted key in the "team" object is skipped without error.
         */
        @SerializedName("746")
        private String teamAttr746;

        /**
         * Returns the text read for key "9". A JSON null and a missing key both give null here, so
         * the two cases cannot be told apart after parsing.
         */
        public String getTeamAttr9() {
            return teamAttr9;
        }

        /**
         * Stores the value unchanged. No method in this class derives one field from another, so
         * setting one team value never affects the others.
         */
        public void setTeamAttr9(String teamAttr9) {
            this.teamAttr9 = teamAttr9;
        }

        public String getTeamAttr7() {
            return teamAttr7;
        }

        public void setTeamAttr7(String teamAttr7) {
            this.teamAttr7 = teamAttr7;
        }

        public String getTeamAttr8() {
            return teamAttr8;
        }

        public void setTeamAttr8(String teamAttr8) {
            this.teamAttr8 = teamAttr8;
        }

        public String getTeamAttr25() {
            return teamAttr25;
        }

        public void setTeamAttr25(String teamAttr25) {
            this.teamAttr25 = teamAttr25;
        }

        public String getTeamAttr89() {
            return teamAttr89;
        }

        public void setTeamAttr89(String teamAttr89) {
            this.teamAttr89 = teamAttr89;
        }

        public String getTeamAttr15() {
            return teamAttr15;
        }

        public void setTeamAttr15(String teamAttr15) {
            this.teamAttr15 = teamAttr15;
        }

        /**
         * Returns the value stored under key "228132". The number in each accessor name repeats
         * its JSON key, which is the quickest way to find the annotation a getter depends on.
         */
        public String getTeamAttr228132() {
            return teamAttr228132;
        }

        public void setTeamAttr228132(String teamAttr228132) {
            this.teamAttr228132 = teamAttr228132;
        }

        public String getTeamAttr3() {
            return teamAttr3;
        }

        public void setTeamAttr3(String teamAttr3) {
            this.teamAttr3 = teamAttr3;
        }

        public String getTeamAttr19() {
            return teamAttr19;
        }

        public void setTeamAttr19(String teamAttr19) {
            this.teamAttr19 = teamAttr19;
        }

        public String getTeamAttr2410() {
            return teamAttr2410;
        }

        public void setTeamAttr2410(String teamAttr2410) {
            this.teamAttr2410 = teamAttr2410;
        }

        public String getTeamAttr1() {
            return teamAttr1;
        }

        public void setTeamAttr1(String teamAttr1) {
            this.teamAttr1 = teamAttr1;
        }

        public String getTeamAttr2() {
            return teamAttr2;
        }

        public void setTeamAttr2(String teamAttr2) {
            this.teamAttr2 = teamAttr2;
        }

        public String getTeamAttr3617() {
            return teamAttr3617;
        }

        public void setTeamAttr3617(String teamAttr3617) {
            this.teamAttr3617 = teamAttr3617;
        }

        public String getTeamAttr3621() {
            return teamAttr3621;
        }

        public void setTeamAttr3621(String teamAttr3621) {
            this.teamAttr3621 = teamAttr3621;
        }

        public String getTeamAttr4() {
            return teamAttr4;
        }

        public void setTeamAttr4(String teamAttr4) {
            this.teamAttr4 = teamAttr4;
        }

        public String getTeamAttr5() {
            return teamAttr5;
        }

        public void setTeamAttr5(String teamAttr5) {
            this.teamAttr5 = teamAttr5;
        }

        public String getTeamAttr6() {
            return teamAttr6;
        }

        public void setTeamAttr6(String teamAttr6) {
            this.teamAttr6 = teamAttr6;
        }

        public String getTeamAttr29() {
            return teamAttr29;
        }

        public void setTeamAttr29(String teamAttr29) {
            this.teamAttr29 = teamAttr29;
        }

        public String getTeamAttr27() {
            return teamAttr27;
        }

        public void setTeamAttr27(String teamAttr27) {
            this.teamAttr27 = teamAttr27;
        }

        public String getTeamAttr30() {
            return teamAttr30;
        }

        public void setTeamAttr30(String teamAttr30) {
            this.teamAttr30 = teamAttr30;
        }

        public String getTeamAttr40() {
            return teamAttr40;
        }

        public void setTeamAttr40(String teamAttr40) {
            this.teamAttr40 = teamAttr40;
        }

        public String getTeamAttr20() {
            return teamAttr20;
        }

        public void setTeamAttr20(String teamAttr20) {
            this.teamAttr20 = teamAttr20;
        }

        public String getTeamAttr2230() {
            return teamAttr2230;
        }

        public void setTeamAttr2230(String teamAttr2230) {
            this.teamAttr2230 = teamAttr2230;
        }

        public String getTeamAttr2234() {
            return teamAttr2234;
        }

        public void setTeamAttr2234(String teamAttr2234) {
            this.teamAttr2234 = teamAttr2234;
        }

        public String getTeamAttr2964() {
            return teamAttr2964;
        }

        public void setTeamAttr2964(String teamAttr2964) {
            this.teamAttr2964 = teamAttr2964;
        }

        public String getTeamAttr2971() {
            return teamAttr2971;
        }

        public void setTeamAttr2971(String teamAttr2971) {
            this.teamAttr2971 = teamAttr2971;
        }

        public String getTeamAttr3454() {
            return teamAttr3454;
        }

        public void setTeamAttr3454(String teamAttr3454) {
            this.teamAttr3454 = teamAttr3454;
        }

        public String getTeamAttr3812() {
            return teamAttr3812;
        }

        public void setTeamAttr3812(String teamAttr3812) {
            this.teamAttr3812 = teamAttr3812;
        }

        public String getTeamAttr2560() {
            return teamAttr2560;
        }

        public void setTeamAttr2560(String teamAttr2560) {
            this.teamAttr2560 = teamAttr2560;
        }

        public String getTeamAttr312282() {
            return teamAttr312282;
        }

        public void setTeamAttr312282(String teamAttr312282) {
            this.teamAttr312282 = teamAttr312282;
        }

        public String getTeamAttr2296() {
            return teamAttr2296;
        }

        public void setTeamAttr2296(String teamAttr2296) {
            this.teamAttr2296 = teamAttr2296;
        }

        public String getTeamAttr2317() {
            return teamAttr2317;
        }

        public void setTeamAttr2317(String teamAttr2317) {
            this.teamAttr2317 = teamAttr2317;
        }

        public String getTeamAttr2563() {
            return teamAttr2563;
        }

        public void setTeamAttr2563(String teamAttr2563) {
            this.teamAttr2563 = teamAttr2563;
        }

        public String getTeamAttr3667() {
            return teamAttr3667;
        }

        public void setTeamAttr3667(String teamAttr3667) {
            this.teamAttr3667 = teamAttr3667;
        }

        public String getTeamAttr3328() {
            return teamAttr3328;
        }

        public void setTeamAttr3328(String teamAttr3328) {
            this.teamAttr3328 = teamAttr3328;
        }

        public String getTeamAttr3816() {
            return teamAttr3816;
        }

        public void setTeamAttr3816(String teamAttr3816) {
            this.teamAttr3816 = teamAttr3816;
        }

        public String getTeamAttr3871() {
            return teamAttr3871;
        }

        public void setTeamAttr3871(String teamAttr3871) {
            this.teamAttr3871 = teamAttr3871;
        }

        public String getTeamAttr975() {
            return teamAttr975;
        }

        public void setTeamAttr975(String teamAttr975) {
            this.teamAttr975 = teamAttr975;
        }

        public String getTeamAttr971() {
            return teamAttr971;
        }

        public void setTeamAttr971(String teamAttr971) {
            this.teamAttr971 = teamAttr971;
        }

        public String getTeamAttr3147() {
            return teamAttr3147;
        }

        public void setTeamAttr3147(String teamAttr3147) {
            this.teamAttr3147 = teamAttr3147;
        }

        public String getTeamAttr33() {
            return teamAttr33;
        }

        public void setTeamAttr33(String teamAttr33) {
            this.teamAttr33 = teamAttr33;
        }

        public String getTeamAttr299037() {
            return teamAttr299037;
        }

        public void setTeamAttr299037(String teamAttr299037) {
            this.teamAttr299037 = teamAttr299037;
        }

        public String getTeamAttr299039() {
            return teamAttr299039;
        }

        public void setTeamAttr299039(String teamAttr299039) {
            this.teamAttr299039 = teamAttr299039;
        }

        public String getTeamAttr299041() {
            return teamAttr299041;
        }

        public void setTeamAttr299041(String teamAttr299041) {
            this.teamAttr299041 = teamAttr299041;
        }

        public String getTeamAttr299042() {
            return teamAttr299042;
        }

        public void setTeamAttr299042(String teamAttr299042) {
            this.teamAttr299042 = teamAttr299042;
        }

        public String getTeamAttr1803() {
            return teamAttr1803;
        }

        public void setTeamAttr1803(String teamAttr1803) {
            this.teamAttr1803 = teamAttr1803;
        }

        public String getTeamAttr1812() {
            return teamAttr1812;
        }

        public void setTeamAttr1812(String teamAttr1812) {
            this.teamAttr1812 = teamAttr1812;
        }

        public String getTeamAttr233() {
            return teamAttr233;
        }

        public void setTeamAttr233(String teamAttr233) {
            this.teamAttr233 = teamAttr233;
        }

        public String getTeamAttr238() {
            return teamAttr238;
        }

        public void setTeamAttr238(String teamAttr238) {
            this.teamAttr238 = teamAttr238;
        }

        public String getTeamAttr3324() {
            return teamAttr3324;
        }

        public void setTeamAttr3324(String teamAttr3324) {
            this.teamAttr3324 = teamAttr3324;
        }

        public String getTeamAttr672() {
            return teamAttr672;
        }

        public void setTeamAttr672(String teamAttr672) {
            this.teamAttr672 = teamAttr672;
        }

        public String getTeamAttr746() {
            return teamAttr746;
        }

        public void setTeamAttr746(String teamAttr746) {
            this.teamAttr746 = teamAttr746;
        }
    }

    /**
     * One element of the "data" array. Unlike the lookup objects, its field names match JSON keys
     * directly with no annotations, so the snake_case names are what make parsing work.
     */
    public static class DataBean {

        /**
         * Read from the "desc" key as plain text. Nothing here interprets or trims it.
         */
        private String desc;
        /**
         * Read from "object_id" as a String, even when the JSON carries a number, since the String
         * field takes the number's text. Comparing it with a numeric id therefore needs either a
         * parse or a string comparison.
         */
        private String object_id;
        /**
         * The record's own "series" object, parsed as SeriesBeanX. Its fields have fixed names
         * rather than keys per id, so it holds one set of details instead of a table.
         */
        private SeriesBeanX series;
        /**
         * Built from the "teams" array. Gson reads the element type from the generic field
         * declaration, so each element becomes a TeamsBean rather than a generic map.
         */
        private List<TeamsBean> teams;

        /**
         * Returns the description as parsed, or null when the record had no "desc" key.
         */
        public String getDesc() {
            return desc;
        }

        /**
         * Overwrites the description with no checks on its content or length.
         */
        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * The getter keeps the underscore to line up with the JSON key. Renaming the field itself
         * would break parsing, but renaming this method would not.
         */
        public String getObject_id() {
            return object_id;
        }

        /**
         * Sets the record id as given. Nothing enforces unique ids across the data list, so two
         * records may carry the same id.
         */
        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        /**
         * Returns the nested series block, which is null if the record had no "series" key. Check
         * it before reading its dates or class id.
         */
        public SeriesBeanX getSeries() {
            return series;
        }

        /**
         * Replaces only this record's series block. The top-level SeriesBean held by the response
         * is a separate object and is unaffected.
         */
        public void setSeries(SeriesBeanX series) {
            this.series = series;
        }

        /**
         * Returns the live list, so changes made through it alter this record.
         */
        public List<TeamsBean> getTeams() {
            return teams;
        }

        /**
         * Keeps the given list reference. Null is stored as is, and getTeams will then return
         * null.
         */
        public void setTeams(List<TeamsBean> teams) {
            this.teams = teams;
        }

        /**
         * Declared static so that instances can be created, by Gson or by hand, without an
         * enclosing DataBean object.
         */
        public static class SeriesBeanX {

            /**
             * Read from "class_id" as text. The value is only stored, and nothing in this code
             * resolves it against the top-level class lookup.
             */
            private String class_id;
            /**
             * Raw end date text from "end_date_raw". It is not parsed here, so any format the
             * response uses passes through unchanged and a malformed value goes undetected.
             */
            private String end_date_raw;
            /**
             * Raw start date text. Nothing checks that it comes before the end date, so comparing
             * the two needs parsing in the calling code.
             */
            private String start_date_raw;

            /**
             * Returns the class id string, or null when the key was missing.
             */
            public String getClass_id() {
                return class_id;
            }

            /**
             * Stores the class id with no check that it is made of digits.
             */
            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            /**
             * Returns the end date text exactly as received.
             */
            public String getEnd_date_raw() {
                return end_date_raw;
            }

            /**
             * Overwrites the end date text. An empty string is kept rather than turned into null.
             */
            public void setEnd_date_raw(String end_date_raw) {
                this.end_date_raw = end_date_raw;
            }

            /**
             * Returns the start date text exactly as received.
             */
            public String getStart_date_raw() {
                return start_date_raw;
            }

            /**
             * Overwrites the start date text. It is not checked against the end date.
             */
            public void setStart_date_raw(String start_date_raw) {
                this.start_date_raw = start_date_raw;
            }
        }

        /**
         * One element of a record's "teams" array. It is a separate type from TeamBean, which
         * holds the top-level team lookup, and no code here links the two.
         */
        public static class TeamsBean {

            /**
             * Shares the JSON key name with DataBean's object_id, but Gson resolves keys per
             * class, so this field reads only from the team element.
             */
            private String object_id;
            /**
             * Filled from "team_abbreviation". A missing key leaves null, so code that displays it
             * should not assume a value.
             */
            private String team_abbreviation;
            /**
             * Filled from "team_short_name" and stored as received, with no trimming.
             */
            private String team_short_name;

            /**
             * Returns the team element's id text, which is independent of the enclosing record's
             * object_id.
             */
            public String getObject_id() {
                return object_id;
            }

            /**
             * Sets the team id with no link to any key in the TeamBean lookup.
             */
            public void setObject_id(String object_id) {
                this.object_id = object_id;
            }

            /**
             * Returns the abbreviation, or null if it was absent.
             */
            public String getTeam_abbreviation() {
                return team_abbreviation;
            }

            /**
             * Stores the abbreviation as given, with no length or case rule applied.
             */
            public void setTeam_abbreviation(String team_abbreviation) {
                this.team_abbreviation = team_abbreviation;
            }

            /**
             * Returns the short name, or null if it was absent.
             */
            public String getTeam_short_name() {
                return team_short_name;
            }

            /**
             * Stores the short name as given. Assigning it changes only this team element.
             */
            public void setTeam_short_name(String team_short_name) {
                this.team_short_name = team_short_name;
            }
        }
    }
}
