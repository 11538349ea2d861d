/*
 * Data holder for one squad: team identity strings plus a list of SquadPlayerBean entries, each
 * with six string fields. Neither class validates or copies anything. Getters return the stored
 * references, including the player list itself. toString prints the top-level fields, with the
 * list rendered through its own toString.
 */
package com.rendanix.studio.cricket.web_services;

import java.util.List;

public class SquadResponse {

    private String object_id;
    private String squad_title;
    private String team_abbreviation;
    private String team_id;
    /**
     * Stays null if never set. toString then prints squad_player=null, and code iterating
     * getSquad_player must handle that.
     */
    private List<SquadPlayerBean> squad_player;

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getSquad_title() {
        return squad_title;
    }

    public void setSquad_title(String squad_title) {
        this.squad_title = squad_title;
    }

    public String getTeam_abbreviation() {
        return team_abbreviation;
    }

    public void setTeam_abbreviation(String team_abbreviation) {
        this.team_abbreviation = team_abbreviation;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public List<SquadPlayerBean> getSquad_player() {
        return squad_player;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getSquad_player.
     */
    public void setSquad_player(List<SquadPlayerBean> squad_player) {
        this.squad_player = squad_player;
    }

    @Override
    public String toString() {
        // SquadPlayerBean has no toString override, so each player prints as its class name and
        // hash code rather than its fields.
        return "SquadResponse{" +
                "object_id='" + object_id + '\'' +
                ", squad_title='" + squad_title + '\'' +
                ", team_abbreviation='" + team_abbreviation + '\'' +
                ", team_id='" + team_id + '\'' +
                ", squad_player=" + squad_player +
                '}';
    }

    /**
     * Static nested type, so players can be built on their own. All six fields are strings held
     * exactly as given, null until set.
     */
    public static class SquadPlayerBean {

        private String card_long;
        private String card_short;
        private String mobile_name;
        private String object_id;
        private String role_name;
        private String icon_path;

        public String getCard_long() {
            return card_long;
        }

        public void setCard_long(String card_long) {
            this.card_long = card_long;
        }

        public String getCard_short() {
            return card_short;
        }

        public void setCard_short(String card_short) {
            this.card_short = card_short;
        }

        public String getMobile_name() {
            return mobile_name;
        }

        public void setMobile_name(String mobile_name) {
            this.mobile_name = mobile_name;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getIcon_path() {
            return icon_path;
        }

        public void setIcon_path(String icon_path) {
            this.icon_path = icon_path;
        }
    }
}
