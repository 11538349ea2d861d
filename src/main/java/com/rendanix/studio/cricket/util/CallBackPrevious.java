/*
 * Declares two callbacks that each receive a list of SeriesFixtureData, one named for previous
 * data and one for current data.
 */
package com.rendanix.studio.cricket.util;

import com.rendanix.studio.cricket.model.SeriesFixtureData;

import java.util.ArrayList;

public interface CallBackPrevious {
    void PreviousDataIpl(ArrayList<SeriesFixtureData> previousData);
    void CurrentDataIpl(ArrayList<SeriesFixtureData> currentData);
}
