/*
 * Gson target for the ranking response, nested as a format bean holding four lists. Player lists
 * hold empty subclasses of PlayerBean and team lists empty subclasses of TeamRankBean. Any player
 * row therefore reads the same way, with its rank, player name, country and ratings, whatever
 * format or list it came from. Because odi bowlers are reached through getBowling while the other
 * formats use getBowler, code that walks all formats cannot use one accessor for bowlers. Missing
 * keys leave fields null, so each format and list needs a null check before use.
 */
package com.rendanix.studio.cricket.web_services;

import java.util.List;

/**
 * getRanking.php: per format (test, odi, twenty20) the lists batsman, bowler (bowling for odi),
 * allrounder and team. Field names are the response keys. The per-list bean names are the ones
 * RankingData reads; players share PlayerBean's fields and teams TeamRankBean's.
 */
public class RankingResponse {

    private TestBean test;
    private OdiBean odi;
    /**
     * The T20 format is read through getTwenty20; Gson fills the field only when its name matches
     * the response key exactly.
     */
    private Twenty20Bean twenty20;

    public TestBean getTest() {
        return test;
    }

    public OdiBean getOdi() {
        return odi;
    }

    public Twenty20Bean getTwenty20() {
        return twenty20;
    }

    public static class TestBean {
        private List<BatsmanBeanX> batsman;
        private List<BowlerBean> bowler;
        private List<AllrounderBeanX> allrounder;
        private List<TeamBeanX> team;

        public List<BatsmanBeanX> getBatsman() {
            return batsman;
        }

        public List<BowlerBean> getBowler() {
            return bowler;
        }

        public List<AllrounderBeanX> getAllrounder() {
            return allrounder;
        }

        public List<TeamBeanX> getTeam() {
            return team;
        }

        /**
         * The bodies are empty because every field comes from PlayerBean.
         */
        public static class BatsmanBeanX extends PlayerBean {
        }

        public static class BowlerBean extends PlayerBean {
        }

        public static class AllrounderBeanX extends PlayerBean {
        }

        /**
         * Team rows extend TeamRankBean instead, so they carry team_id and points rather than
         * player fields.
         */
        public static class TeamBeanX extends TeamRankBean {
        }
    }

    public static class OdiBean {
        private List<BatsmanBean> batsman;
        /**
         * Here the field is bowling, so getBowling reaches odi bowlers; renaming the field would
         * leave the list null.
         */
        private List<BowlingBean> bowling;
        private List<AllrounderBean> allrounder;
        private List<TeamBean> team;

        public List<BatsmanBean> getBatsman() {
            return batsman;
        }

        public List<BowlingBean> getBowling() {
            return bowling;
        }

        public List<AllrounderBean> getAllrounder() {
            return allrounder;
        }

        public List<TeamBean> getTeam() {
            return team;
        }

        public static class BatsmanBean extends PlayerBean {
        }

        public static class BowlingBean extends PlayerBean {
        }

        public static class AllrounderBean extends PlayerBean {
        }

        public static class TeamBean extends TeamRankBean {
        }
    }

    public static class Twenty20Bean {
        private List<BatsmanBeanXX> batsman;
        private List<BowlerBeanX> bowler;
        private List<AllrounderBeanXX> allrounder;
        private List<TeamBeanXX> team;

        public List<BatsmanBeanXX> getBatsman() {
            return batsman;
        }

        public List<BowlerBeanX> getBowler() {
            return bowler;
        }

        public List<AllrounderBeanXX> getAllrounder() {
            return allrounder;
        }

        public List<TeamBeanXX> getTeam() {
            return team;
        }

        public static class BatsmanBeanXX extends PlayerBean {
        }

        public static class BowlerBeanX extends PlayerBean {
        }

        public static class AllrounderBeanXX extends PlayerBean {
        }

        public static class TeamBeanXX extends TeamRankBean {
        }
    }

    /**
     * The fields shared by all player rows; every value is text, so a caller that compares ranks
     * must parse them first.
     */
    public static class PlayerBean {
        private String rank;
        private String player;
        private String player_object_id;
        private String country_abbr;
        private String country_name;
        private String ratings;
        /**
         * A list of image entries rather than one path; it may be null or empty, so callers must
         * check it before reading index 0.
         */
        private List<PlayerImageBean> player_image;

        public String getRank() {
            return rank;
        }

        public String getPlayer() {
            return player;
        }

        public String getPlayer_object_id() {
            return player_object_id;
        }

        public String getCountry_abbr() {
            return country_abbr;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getRatings() {
            return ratings;
        }

        public List<PlayerImageBean> getPlayer_image() {
            return player_image;
        }
    }

    /**
     * One entry of player_image; only path is mapped, and Gson skips any other keys of the entry.
     */
    public static class PlayerImageBean {
        private String path;

        public String getPath() {
            return path;
        }
    }

    /**
     * The fields shared by all team rows; team_id and points appear here but not in PlayerBean.
     */
    public static class TeamRankBean {
        private String rank;
        private String team;
        /**
         * A string like TeamRankingModel's team_id, so it can be copied across unchanged.
         */
        private String team_id;
        private String ratings;
        private String points;

        public String getRank() {
            return rank;
        }

        public String getTeam() {
            return team;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getRatings() {
            return ratings;
        }

        public String getPoints() {
            return points;
        }
    }
}
