/*
 * Turns one ranking response into flat display rows for three formats, Test, ODI and T20, with
 * four categories each. The constructor stores the response in a static field and every static
 * getter reads it from there. A RankingData must therefore be constructed before any getter runs,
 * and a later construction replaces the data that all getters see. Each getter walks one list from
 * the response in order and copies its fields into a new RankingModel, or a TeamRankingModel for
 * team lists, returning a fresh ArrayList on every call.
 */
package com.rendanix.studio.cricket.model;

import com.rendanix.studio.cricket.web_services.RankingResponse;

import java.util.ArrayList;
import java.util.List;

public class RankingData {

    /**
     * Shared by all getters and null until the constructor runs; if no RankingData has been
     * constructed, any getter throws a NullPointerException on its first call into the response.
     */
    private static RankingResponse rankingResponse;

    /**
     * Writes the class-wide field rather than instance state, so the object itself holds nothing
     * and can be discarded right after construction.
     */
    public RankingData(RankingResponse rankingResponse) {
        RankingData.rankingResponse = rankingResponse;
    }

    // Test data
    public static List<RankingModel> getTestBatsmenData() {
        // A new list is built on every call, so callers may change the result without affecting
        // later calls; clearing the fresh list leaves it as empty as it already was.
        List<RankingModel> tmp = new ArrayList<>();
        tmp.clear();
        // Output order follows the response list exactly and rank is only copied as text, never
        // used for sorting; an empty list yields an empty result instead of an error.
        List<RankingResponse.TestBean.BatsmanBeanX> list = rankingResponse.getTest().getBatsman();

        for (int i = 0; i < list.size(); i++) {
            RankingModel rankingModel = new RankingModel();
            rankingModel.setRank(list.get(i).getRank());
            rankingModel.setCountryAbbr(list.get(i).getCountry_abbr());
            rankingModel.setCountryName(list.get(i).getCountry_name());
            // Only the first entry of each player's image list is read, and it must exist: an
            // empty image list makes get(0) throw, which abandons the whole call rather than just
            // that row.
            rankingModel.setPlayerImage(list.get(i).getPlayer_image().get(0).getPath());
            rankingModel.setPlayer(list.get(i).getPlayer());
            rankingModel.setPlayerObjectId(list.get(i).getPlayer_object_id());
            rankingModel.setRatings(list.get(i).getRatings());
            tmp.add(rankingModel);
        }
        return tmp;
    }

    public static List<RankingModel> getTestBowlingData() {
        List<RankingModel> tmp = new ArrayList<>();
        tmp.clear();
        // Applies the same seven-field mapping to the Test bowler list, so every bowler also needs
        // at least one image.
        List<RankingResponse.TestBean.BowlerBean> list = rankingResponse.getTest().getBowler();

        for (int i = 0; i < list.size(); i++) {
            RankingModel rankingModel = new RankingModel();
            rankingModel.setRank(list.get(i).getRank());
            rankingModel.setCountryAbbr(list.get(i).getCountry_abbr());
            rankingModel.setCountryName(list.get(i).getCountry_name());
            rankingModel.setPlayerImage(list.get(i).getPlayer_image().get(0).getPath());
            rankingModel.setPlayer(list.get(i).getPlayer());
            rankingModel.setPlayerObjectId(list.get(i).getPlayer_object_id());
            rankingModel.setRatings(list.get(i).getRatings());
            tmp.add(rankingModel);
        }
        return tmp;
    }

    public static List<RankingModel> getTestAllrownderData() {
        List<RankingModel> tmp = new ArrayList<>();
        tmp.clear();
        // Test all-rounders use the same mapping; countryId is never set by any getter here, so it
        // stays null on every RankingModel produced.
        List<RankingResponse.TestBean.AllrounderBeanX> list = rankingResponse.getTest().getAllrounder();

        for (int i = 0; i < list.size(); i++) {
            RankingModel rankingModel = new RankingModel();
            rankingModel.setRank(list.get(i).getRank());
            rankingModel.setCountryAbbr(list.get(i).getCountry_abbr());
            rankingModel.setCountryName(list.get(i).getCountry_name());
            rankingModel.setPlayerImage(list.get(i).getPlayer_image().get(0).getPath());
            rankingModel.setPlayer(list.get(i).getPlayer());
            rankingModel.setPlayerObjectId(list.get(i).getPlayer_object_id());
            rankingModel.setRatings(list.get(i).getRatings());
            tmp.add(rankingModel);
        }
        return tmp;
    }


    public static List<TeamRankingModel> getTestTeamData() {
        List<TeamRankingModel> tmp = new ArrayList<>();
        tmp.clear();
        // Team rows carry rank, points, team name, ratings and team id. No image is read, so team
        // lists have no image precondition.
        List<RankingResponse.TestBean.TeamBeanX> list = rankingResponse.getTest().getTeam();

        for (int i = 0; i < list.size(); i++) {
            TeamRankingModel rankingModel = new TeamRankingModel();
            rankingModel.setRank(list.get(i).getRank());
            rankingModel.setPoints(list.get(i).getPoints());
            rankingModel.setTeam(list.get(i).getTeam());
            rankingModel.setRatings(list.get(i).getRatings());
            rankingModel.setTeam_id(list.get(i).getTeam_id());
            tmp.add(rankingModel);
        }
        return tmp;
    }

    // ODI data
    public static List<RankingModel> getOdiBatsmenData() {
        List<RankingModel> tmp = new ArrayList<>();
        tmp.clear();
        // Reads the ODI section of the same response and maps each ODI batsman field for field as
        // the Test getter does.
        List<RankingResponse.OdiBean.BatsmanBean> list = rankingResponse.getOdi().getBatsman();

        for (int i = 0; i < list.size(); i++) {
            RankingModel rankingModel = new RankingModel();
            rankingModel.setRank(list.get(i).getRank());
            rankingModel.setCountryAbbr(list.get(i).getCountry_abbr());
            rankingModel.setCountryName(list.get(i).getCountry_name());
            rankingModel.setPlayerImage(list.get(i).getPlayer_image().get(0).getPath());
            rankingModel.setPlayer(list.get(i).getPlayer());
            rankingModel.setPlayerObjectId(list.get(i).getPlayer_object_id());
            rankingModel.setRatings(list.get(i).getRatings());
            tmp.add(rankingModel);
        }
        return tmp;
    }

    public static List<RankingModel> getOdiBowlingData() {
        List<RankingModel> tmp = new ArrayList<>();
        tmp.clear();
        List<RankingResponse.OdiBean.BowlingBean> list = rankingResponse.getOdi().getBowling();

        for (int i = 0; i < list.size(); i++) {
            RankingModel rankingModel = new RankingModel();
            rankingModel.setRank(list.get(i).getRank());
            rankingModel.setCountryAbbr(list.get(i).getCountry_abbr());
            rankingModel.setCountryName(list.get(i).getCountry_name());
            rankingModel.setPlayerObjectId(list.get(i).getPlayer_object_id());
            // only the first nine bowlers get an image
            if(i<=8) {
                // Indexes 0 to 8 read the first image path. With 12 bowlers, the entries at
                // indexes 9, 10 and 11 never touch their image list, so only the first nine
                // entries need a non-empty one.
                rankingModel.setPlayerImage(list.get(i).getPlayer_image().get(0).getPath());
            }else{
                // Later rows get an empty string rather than null, so display code must treat
                // empty text as having no image.
                rankingModel.setPlayerImage("");
            }
            rankingModel.setPlayer(list.get(i).getPlayer());
            rankingModel.setRatings(list.get(i).getRatings());
            tmp.add(rankingModel);
        }
        return tmp;
    }

    public static List<RankingModel> getOdiAllrownderData() {
        List<RankingModel> tmp = new ArrayList<>();
        tmp.clear();
        // ODI all-rounders use the full mapping with no index cut-off, so every entry, unlike the
        // ODI bowlers, needs at least one image.
        List<RankingResponse.OdiBean.AllrounderBean> list = rankingResponse.getOdi().getAllrounder();

        for (int i = 0; i < list.size(); i++) {
            RankingModel rankingModel = new RankingModel();
            rankingModel.setRank(list.get(i).getRank());
            rankingModel.setCountryAbbr(list.get(i).getCountry_abbr());
            rankingModel.setCountryName(list.get(i).getCountry_name());
            rankingModel.setPlayerImage(list.get(i).getPlayer_image().get(0).getPath());
            rankingModel.setPlayerObjectId(list.get(i).getPlayer_object_id());
            rankingModel.setPlayer(list.get(i).getPlayer());
            rankingModel.setRatings(list.get(i).getRatings());
            tmp.add(rankingModel);
        }
        return tmp;
    }


    public static List<TeamRankingModel> getOdiTeamData() {
        List<TeamRankingModel> tmp = new ArrayList<>();
        tmp.clear();
        // ODI team rows are built exactly as the Test team rows are, from the ODI team list.
        List<RankingResponse.OdiBean.TeamBean> list = rankingResponse.getOdi().getTeam();

        for (int i = 0; i < list.size(); i++) {
            TeamRankingModel rankingModel = new TeamRankingModel();
            rankingModel.setRank(list.get(i).getRank());
            rankingModel.setPoints(list.get(i).getPoints());
            rankingModel.setTeam(list.get(i).getTeam());
            rankingModel.setRatings(list.get(i).getRatings());
            rankingModel.setTeam_id(list.get(i).getTeam_id());
            tmp.add(rankingModel);
        }
        return tmp;
    }

    // T20 data
    public static List<RankingModel> getT20BatsmenData() {
        List<RankingModel> tmp = new ArrayList<>();
        tmp.clear();
        // T20 lists come from getTwenty20(); the batsmen mapping copies the same seven fields and
        // again requires an image for every entry.
        List<RankingResponse.Twenty20Bean.BatsmanBeanXX> list = rankingResponse.getTwenty20().getBatsman();

        for (int i = 0; i < list.size(); i++) {
            RankingModel rankingModel = new RankingModel();
            rankingModel.setRank(list.get(i).getRank());
            rankingModel.setCountryAbbr(list.get(i).getCountry_abbr());
            rankingModel.setCountryName(list.get(i).getCountry_name());
            rankingModel.setPlayerObjectId(list.get(i).getPlayer_object_id());
            rankingModel.setPlayerImage(list.get(i).getPlayer_image().get(0).getPath());
            rankingModel.setPlayer(list.get(i).getPlayer());
            rankingModel.setRatings(list.get(i).getRatings());
            tmp.add(rankingModel);
        }
        return tmp;
    }

    public static List<RankingModel> getT20BowlingData() {
        List<RankingModel> tmp = new ArrayList<>();
        tmp.clear();
        // T20 bowlers have no image cut-off, unlike ODI bowlers: the first image of every entry is
        // read.
        List<RankingResponse.Twenty20Bean.BowlerBeanX> list = rankingResponse.getTwenty20().getBowler();

        for (int i = 0; i < list.size(); i++) {
            RankingModel rankingModel = new RankingModel();
            rankingModel.setRank(list.get(i).getRank());
            rankingModel.setCountryAbbr(list.get(i).getCountry_abbr());
            rankingModel.setCountryName(list.get(i).getCountry_name());
            rankingModel.setPlayerObjectId(list.get(i).getPlayer_object_id());
            rankingModel.setPlayerImage(list.get(i).getPlayer_image().get(0).getPath());
            rankingModel.setPlayer(list.get(i).getPlayer());
            rankingModel.setRatings(list.get(i).getRatings());
            tmp.add(rankingModel);
        }
        return tmp;
    }

    public static List<RankingModel> getT20AllrownderData() {
        List<RankingModel> tmp = new ArrayList<>();
        tmp.clear();
        // T20 all-rounders repeat the all-rounder mapping used for Test and ODI.
        List<RankingResponse.Twenty20Bean.AllrounderBeanXX> list = rankingResponse.getTwenty20().getAllrounder();

        for (int i = 0; i < list.size(); i++) {
            RankingModel rankingModel = new RankingModel();
            rankingModel.setRank(list.get(i).getRank());
            rankingModel.setCountryAbbr(list.get(i).getCountry_abbr());
            rankingModel.setCountryName(list.get(i).getCountry_name());
            rankingModel.setPlayerImage(list.get(i).getPlayer_image().get(0).getPath());
            rankingModel.setPlayer(list.get(i).getPlayer());
            rankingModel.setPlayerObjectId(list.get(i).getPlayer_object_id());
            rankingModel.setRatings(list.get(i).getRatings());
            tmp.add(rankingModel);
        }
        return tmp;
    }


    public static List<TeamRankingModel> getT20TeamData() {
        List<TeamRankingModel> tmp = new ArrayList<>();
        tmp.clear();
        // The last of the three team getters; like the others, it reads no images and returns an
        // empty list when the response has no teams.
        List<RankingResponse.Twenty20Bean.TeamBeanXX> list = rankingResponse.getTwenty20().getTeam();

        for (int i = 0; i < list.size(); i++) {
            TeamRankingModel rankingModel = new TeamRankingModel();
            rankingModel.setRank(list.get(i).getRank());
            rankingModel.setPoints(list.get(i).getPoints());
            rankingModel.setTeam(list.get(i).getTeam());
            rankingModel.setRatings(list.get(i).getRatings());
            rankingModel.setTeam_id(list.get(i).getTeam_id());
            tmp.add(rankingModel);
        }
        return tmp;
    }
}
