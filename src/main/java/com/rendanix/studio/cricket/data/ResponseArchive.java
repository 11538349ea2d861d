/*
 * Keeps the latest series-archive response in a static field, along with a fixed table that maps
 * series class ids to display names, and filters the response's entries by class id. The only
 * thing that fills both statics is the constructor: it stores the response and rebuilds the map.
 * So archiveData and map are usable only after at least one instance exists. Each new instance
 * replaces the shared response and map for every caller, and earlier instances add nothing of
 * their own.
 */
package com.rendanix.studio.cricket.data;

import com.rendanix.studio.cricket.web_services.SeriesArchiveHistoryResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResponseArchive {

    /**
     * Shared by all callers. Only the constructor sets it, and archiveData dereferences it, so
     * calling archiveData before any instance exists throws NullPointerException.
     */
    public static SeriesArchiveHistoryResponse responseArchive;
    /**
     * Maps class id strings to series names. setClassId assigns a fresh map on every construction,
     * so code still holding the previous map reference keeps the older object. Looking up an id
     * that is not listed returns null.
     */
    public static HashMap<String, String> map;

    /**
     * Stores the response before building the map, so both statics belong to the same construction
     * once it returns.
     */
    public ResponseArchive(SeriesArchiveHistoryResponse response) {
        responseArchive = response;
        setClassId();

    }

    /**
     * Fills a new HashMap with one entry per listed id. The keys are all distinct and appear in
     * ascending numeric order, so no later put overwrites an earlier name.
     */
    private void setClassId() {
        map = new HashMap<>();
        map.put("1072264", "The Ashes");
        map.put("1072269", "England in Australia ODI Series");
        map.put("1072274", "Trans-Tasman Twenty20 Tri-Series");
        map.put("1075979", "Australia in South Africa Test Series");
        map.put("1115773", "England in New Zealand ODI Series");
        map.put("1115774", "England in New Zealand Test Series");
        map.put("1115788", "West Indies in New Zealand T20I Series");
        map.put("1115790", "Pakistan in New Zealand ODI Series");
        map.put("1115791", "Pakistan in New Zealand T20I Series");
        map.put("1116872", "ICC Under-19 World Cup");
        map.put("1119524", "Pakistan in England Test Series");
        map.put("1119526", "Australia in England ODI Series");
        map.put("1119527", "Australia in England T20I Match");
        map.put("1119529", "India in England T20I Series");
        map.put("1119530", "India in England ODI Series");
        map.put("1119531", "Pataudi Trophy");
        map.put("1119533", "England in Scotland ODI Match");
        map.put("1122269", "India in South Africa Test Series");
        map.put("1122271", "India in South Africa ODI Series");
        map.put("1122272", "India in South Africa T20I Series");
        map.put("1122932", "ICC Women's Championship");
        map.put("1123200", "India Women in South Africa ODI Series");
        map.put("1123201", "India Women in South Africa T20I Series");
        map.put("1126713", "England Tri-Nation T20 Women's Series");
        map.put("1126715", "South Africa Women in England ODI Series");
        map.put("1126716", "New Zealand Women in England ODI Series");
        map.put("1127280", "Pakistan in Ireland Test Match");
        map.put("1127297", "Pakistan in Scotland T20I Series");
        map.put("1130730", "Bangladesh Tri-Nation Series");
        map.put("1130734", "Sri Lanka in Bangladesh Test Series");
        map.put("1130735", "Sri Lanka in Bangladesh T20I Series");
        map.put("1131223", "Australia Women in India ODI Series");
        map.put("1131228", "India Tri-Nation Women's T20 Series");
        map.put("1131269", "United Arab Emirates Tri-Nation Series");
        map.put("1131775", "England Women in India ODI Series");
        map.put("1131800", "Pakistan Under-19s in New Zealand Youth ODI Series");
        map.put("1132997", "ICC Cricket World Cup Qualifier");
        map.put("1133250", "Afghanistan in India Test Match");
        map.put("1133811", "Nidahas Twenty20 Tri-Series");
        map.put("1134029", "Afghanistan v Zimbabwe T20I Series");
        map.put("1134030", "Afghanistan v Zimbabwe ODI Series");
        map.put("1135145", "Sri Lanka in West Indies Test Series");
        map.put("1138180", "West Indies Women in New Zealand ODI Series");
        map.put("1138183", "West Indies Women in New Zealand T20I Series");
        map.put("1138187", "Pakistan Women in Sri Lanka ODI Series");
        map.put("1138188", "Pakistan Women in Sri Lanka T20I Series");
        map.put("1140068", "West Indies in Pakistan T20I Series");
        map.put("1140376", "England in Sri Lanka ODI Series");
        map.put("1140377", "England in Sri Lanka T20I Match");
        map.put("1140378", "England in Sri Lanka Test Series");
        map.put("1140991", "India in Ireland T20I Series");
        map.put("1141228", "ICC World XI v West Indies T20I Match");
        map.put("1142498", "Netherlands Tri-Nation T20I Series");
        map.put("1142576", "South Africa in Sri Lanka Test Series");
        map.put("1142577", "South Africa in Sri Lanka ODI Series");
        map.put("1142578", "South Africa in Sri Lanka T20I Match");
        map.put("1142907", "Zimbabwe Twenty20 Tri-Series");
        map.put("1142909", "Pakistan in Zimbabwe ODI Series");
        map.put("1144135", "Zimbabwe in South Africa ODI Series");
        map.put("1144136", "Zimbabwe in South Africa T20I Series");
        map.put("1144138", "Pakistan in South Africa Test Series");
        map.put("1144431", "Bangladesh Women in South Africa ODI Series");
        map.put("1144432", "Bangladesh Women in South Africa T20I Series");
        map.put("1144956", "South Africa Under-19s in England Youth Test Series");
        map.put("1144957", "South Africa Under-19s in England Youth ODI Series");
        map.put("1144966", "New Zealand Women in Australia T20I series");
        map.put("1144969", "South Africa in Australia ODI series");
        map.put("1144970", "South Africa in Australia T20I match");
        map.put("1144972", "India in Australia T20I series");
        map.put("1144973", "Border-Gavaskar Trophy");
        map.put("1145886", "New Zealand Women in Ireland T20I Match");
        map.put("1145887", "New Zealand Women in Ireland ODI Series");
        map.put("1145888", "Bangladesh Women in Ireland T20I Series");
        map.put("1145980", "Afghanistan v Bangladesh T20I Series");
        map.put("1146713", "Bangladesh in West Indies Test series");
        map.put("1146714", "Bangladesh in West Indies ODI series");
        map.put("1146715", "West Indies v Bangladesh T20I series");
        map.put("1147709", "ICC Women's World Twenty20 Qualifier");
        map.put("1148042", "Women's Twenty20 Asia Cup");


    }


    /**
     * Walks the stored response's entries in order and collects those whose series class id equals
     * classId, keeping their relative order. For example, entries with class ids 1119531, 1144973
     * and 1119531, queried with 1119531, return the first and third entries. An id that matches
     * nothing yields an empty list, not null, and a new list is built on every call.
     */
    public static List<SeriesArchiveHistoryResponse.DataBean> archiveData(String classId) {
        List<SeriesArchiveHistoryResponse.DataBean> aList = new ArrayList<>();
        aList.clear();
        List<SeriesArchiveHistoryResponse.DataBean> list = responseArchive.getData();

        for (int i = 0; i < list.size(); i++) {
            // equals is invoked on each entry's class id, so an entry whose series or class id is
            // null throws NullPointerException. A null classId simply matches nothing.
            if (responseArchive.getData().get(i).getSeries().getClass_id().equals(classId)) {

                aList.add(responseArchive.getData().get(i));
            }

        }
        return aList;
    }

}
