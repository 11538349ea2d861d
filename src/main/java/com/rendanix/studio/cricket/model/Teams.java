/*
 * Holds a team's full name, short name and id as strings, each null until its setter runs.
 */
package com.rendanix.studio.cricket.model;

public class Teams {
    private String NameFull;
    private String NameShort;
    private String teamId;


    public String getNameFull() {
        return NameFull;
    }
    /**
     * No "this." is needed because the field NameFull differs in case from the parameter nameFull.
     */
    public void setNameFull(String nameFull) {
        NameFull = nameFull;
    }

    public String getNameShort() {
        return NameShort;
    }
    public void setNameShort(String nameShort) {
        NameShort = nameShort;
    }

    public String getTeamId() {
        return teamId;
    }
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

}
