/*
 * Single-method callback through which an implementer receives a list of ProfileModel objects.
 */
package com.rendanix.studio.cricket.interfaces;

import com.rendanix.studio.cricket.model.ProfileModel;

import java.util.List;

public interface ProfileCallback {

    void profileList(List<ProfileModel> profileModelList);
}
