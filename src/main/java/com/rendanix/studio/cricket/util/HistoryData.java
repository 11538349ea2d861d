/*
 * Static tables of IPL finals, one entry per season in order, held as parallel arrays of 11
 * entries each. In the string arrays, IplYear[i], IplVenue[i], IplWonBy[i], IplWinner[i] and
 * IplRunnerUp[i] describe the same final.
 */
package com.rendanix.studio.cricket.util;

import com.rendanix.studio.cricket.R;

public class HistoryData {

    public static final String[] IplVenue = {"DY Patil Stadium, Mumbai", "Wanderers Stadium, Johannesburg", "DY Patil Stadium, Mumbai",
            "M.A. Chidambaram Stadium", "M.A. Chidambaram Stadium", "Eden Gardens, Kolkata",
            "M Chinnaswamy Stadium", "Eden Gardens, Kolkata", "Eden Gardens, Kolkata",
            "Rajiv Gandhi International Stadium", "Wankhede Stadium"};


    public static final String[] IplWonBy = {"RR won by 3 wickets", "DC won by 6 runs", "CSK won by 22 runs", "CSK won by 58 runs",
            "KKR won by 5 wickets", "MI won by 23 runs", "KKR won by 3 wickets", "MI won by 41 runs", "SRH won by 8 runs",
            "Mumbai Won by 1 run", "CSK Won by 8 wickets"};


    /**
     * Index 0 is the first season, so the index is the year minus the first year; index 5 holds
     * winner (MI) and "MI won by 23 runs".
     */
    public static final String[] IplYear = {"2008", "2009", "2010", "2011", "2012", "2013", "2014", "2015", "2016", "2017", "2018"};

    public static final String[] IplWinner = {"(RR)", "(DC)", "(CSK)", "(CSK)", "(KKR)", "(MI)", "(KKR)", "(MI)", "(SRH)", "(MI)", "(CSK)"};


    /**
     * IplWinnerImage and IplRunnerUpImage also hold 11 drawables each, so every index from 0 to 10
     * is valid in all seven arrays.
     */
    public static final int[] IplWinnerImage = {R.drawable.chennai, R.drawable.mumbai, R.drawable.srh, R.drawable.mumbai, R.drawable.kings
            , R.drawable.mumbai, R.drawable.kings, R.drawable.chennai, R.drawable.chennai, R.drawable.dc, R.drawable.rajasthan};


    public static final String[] IplRunnerUp = {"(CSK)", "(RCB)", "(MI)", "(RCB)", "(CSK)", "(CSK)", "(KXIP)", "(CSK)", "(RCB)", "(RPS)", "(SRH)"};


    public static final int[] IplRunnerUpImage = {R.drawable.srh, R.drawable.pune_supergriant, R.drawable.royal, R.drawable.chennai, R.drawable.kings_xi
            , R.drawable.chennai, R.drawable.chennai, R.drawable.royal, R.drawable.mumbai, R.drawable.royal, R.drawable.chennai};
}
