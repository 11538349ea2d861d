/*
 * Flattens a player-records web response into lists of PlayerRecordModel for three formats (Test,
 * ODI and T20I) and three groups each (batting, bowling and others). The constructor stores the
 * response in a static field that all nine static getters read. A construction must therefore
 * happen before any getter is called, and each later construction replaces the response for every
 * caller. On each call, each getter builds a new list with one new model per source bean, in
 * source order, setting category, desc, headings and id.
 */
package com.rendanix.studio.cricket.model;

import com.rendanix.studio.cricket.web_services.PlayerRecordsResponse;

import java.util.ArrayList;
import java.util.List;

public class PlayerRecordData {

	/**
	 * This field is static, so it is shared by every instance and every static method. Before any
	 * construction it is null, and every getter then throws a NullPointerException at its first
	 * dereference.
	 */
	private static PlayerRecordsResponse playerRecordResponse;

	/**
	 * Sets the shared response and nothing else. The instance holds no state, so keeping a
	 * reference to it has no effect on which response the getters read.
	 */
	public PlayerRecordData(PlayerRecordsResponse playerRecordResponse) {
		PlayerRecordData.playerRecordResponse = playerRecordResponse;
	}

	/**
	 * Reads getTest().getBowling(). A null test section or a null bowling list throws, while an
	 * empty list yields an empty result.
	 */
	public static List<PlayerRecordModel> getTestBowlingData() {
		List<PlayerRecordModel> playerRecordData = new ArrayList<>();
		playerRecordData.clear();
		List<PlayerRecordsResponse.TestBean.BowlingBeanXX> playerTestBowling = playerRecordResponse.getTest().getBowling();
		// The index loop keeps output order equal to response order: for three beans, the result
		// holds three models at indexes 0 to 2 in the same order.
		for (int iterator = 0; iterator < playerTestBowling.size(); iterator++) {
			PlayerRecordModel playerRecordModel = new PlayerRecordModel();
			// Only category, desc, headings and id are set on each model; nothing else is filled
			// in here.
			playerRecordModel.setCategory(playerTestBowling.get(iterator).getCategory());
			playerRecordModel.setDesc(playerTestBowling.get(iterator).getDesc());
			playerRecordModel.setHeadings(playerTestBowling.get(iterator).getHeadings());
			playerRecordModel.setId(playerTestBowling.get(iterator).getId());
			playerRecordData.add(playerRecordModel);
		}
		return playerRecordData;
	}

	/**
	 * Same mapping as the bowling getter, but reading the Test batting list. Each call builds a
	 * new list, so two calls return distinct lists with equal content.
	 */
	public static List<PlayerRecordModel> getTestBatting() {
		List<PlayerRecordModel> playerRecordData = new ArrayList<>();
		playerRecordData.clear();
		List<PlayerRecordsResponse.TestBean.BattingBeanXX> playerTestBatting = playerRecordResponse.getTest().getBatting();
		for (int iterator = 0; iterator < playerTestBatting.size(); iterator++) {
			PlayerRecordModel playerRecordModel = new PlayerRecordModel();
			playerRecordModel.setCategory(playerTestBatting.get(iterator).getCategory());
			playerRecordModel.setDesc(playerTestBatting.get(iterator).getDesc());
			playerRecordModel.setHeadings(playerTestBatting.get(iterator).getHeadings());
			playerRecordModel.setId(playerTestBatting.get(iterator).getId());
			playerRecordData.add(playerRecordModel);
		}
		return playerRecordData;
	}

	/**
	 * Same mapping over getTest().getOthers(); the three Test getters differ only in which list
	 * they read.
	 */
	public static List<PlayerRecordModel> getTestOther() {
		List<PlayerRecordModel> playerRecordData = new ArrayList<>();
		playerRecordData.clear();
		List<PlayerRecordsResponse.TestBean.OthersBeanXX> playerTestOther = playerRecordResponse.getTest().getOthers();
		for (int iterator = 0; iterator < playerTestOther.size(); iterator++) {
			PlayerRecordModel playerRecordModel = new PlayerRecordModel();
			playerRecordModel.setCategory(playerTestOther.get(iterator).getCategory());
			playerRecordModel.setDesc(playerTestOther.get(iterator).getDesc());
			playerRecordModel.setHeadings(playerTestOther.get(iterator).getHeadings());
			playerRecordModel.setId(playerTestOther.get(iterator).getId());
			playerRecordData.add(playerRecordModel);
		}
		return playerRecordData;
	}

	/**
	 * Maps getOdi().getBatting() with the same four-field copy. If the ODI section is null, the
	 * call throws before the loop starts.
	 */
	public static List<PlayerRecordModel> getOdiBatsmenData() {
		List<PlayerRecordModel> playerRecordData = new ArrayList<>();
		playerRecordData.clear();
		List<PlayerRecordsResponse.OdiBean.BattingBean> playerOdiBatting = playerRecordResponse.getOdi().getBatting();
		for (int iterator = 0; iterator < playerOdiBatting.size(); iterator++) {
			PlayerRecordModel playerRecordModel = new PlayerRecordModel();
			playerRecordModel.setCategory(playerOdiBatting.get(iterator).getCategory());
			playerRecordModel.setDesc(playerOdiBatting.get(iterator).getDesc());
			playerRecordModel.setHeadings(playerOdiBatting.get(iterator).getHeadings());
			playerRecordModel.setId(playerOdiBatting.get(iterator).getId());
			playerRecordData.add(playerRecordModel);
		}
		return playerRecordData;
	}

	/**
	 * Maps getOdi().getBowling(); the result follows the order of the response list.
	 */
	public static List<PlayerRecordModel> getOdiBowlingData() {
		List<PlayerRecordModel> playerRecordData = new ArrayList<>();
		playerRecordData.clear();
		List<PlayerRecordsResponse.OdiBean.BowlingBean> playerOdiBowling = playerRecordResponse.getOdi().getBowling();
		for (int iterator = 0; iterator < playerOdiBowling.size(); iterator++) {
			PlayerRecordModel playerRecordModel = new PlayerRecordModel();
			playerRecordModel.setCategory(playerOdiBowling.get(iterator).getCategory());
			playerRecordModel.setDesc(playerOdiBowling.get(iterator).getDesc());
			playerRecordModel.setHeadings(playerOdiBowling.get(iterator).getHeadings());
			playerRecordModel.setId(playerOdiBowling.get(iterator).getId());
			playerRecordData.add(playerRecordModel);
		}
		return playerRecordData;
	}

	/**
	 * Maps getOdi().getOthers(), the last of the three ODI groups.
	 */
	public static List<PlayerRecordModel> getOdiOtherData() {
		List<PlayerRecordModel> playerRecordData = new ArrayList<>();
		playerRecordData.clear();
		List<PlayerRecordsResponse.OdiBean.OthersBean> playerOdiOther = playerRecordResponse.getOdi().getOthers();
		for (int iterator = 0; iterator < playerOdiOther.size(); iterator++) {
			PlayerRecordModel playerRecordModel = new PlayerRecordModel();
			playerRecordModel.setCategory(playerOdiOther.get(iterator).getCategory());
			playerRecordModel.setDesc(playerOdiOther.get(iterator).getDesc());
			playerRecordModel.setHeadings(playerOdiOther.get(iterator).getHeadings());
			playerRecordModel.setId(playerOdiOther.get(iterator).getId());
			playerRecordData.add(playerRecordModel);
		}
		return playerRecordData;
	}

	/**
	 * Maps getT20i().getBatting(). As with every getter, the result comes from whichever response
	 * the most recent construction stored.
	 */
	public static List<PlayerRecordModel> getT20BatsmenData() {
		List<PlayerRecordModel> playerRecordData = new ArrayList<>();
		playerRecordData.clear();
		List<PlayerRecordsResponse.T20iBean.BattingBeanX> playerT20BattingData = playerRecordResponse.getT20i().getBatting();
		for (int iterator = 0; iterator < playerT20BattingData.size(); iterator++) {
			PlayerRecordModel playerRecordModel = new PlayerRecordModel();
			playerRecordModel.setCategory(playerT20BattingData.get(iterator).getCategory());
			playerRecordModel.setDesc(playerT20BattingData.get(iterator).getDesc());
			playerRecordModel.setHeadings(playerT20BattingData.get(iterator).getHeadings());
			playerRecordModel.setId(playerT20BattingData.get(iterator).getId());
			playerRecordData.add(playerRecordModel);
		}
		return playerRecordData;
	}

	/**
	 * Maps getT20i().getBowling(). Each call rebuilds the list from scratch, so nothing is cached
	 * between calls.
	 */
	public static List<PlayerRecordModel> getT20BowlingData() {
		List<PlayerRecordModel> playerRecordData = new ArrayList<>();
		playerRecordData.clear();
		List<PlayerRecordsResponse.T20iBean.BowlingBeanX> playerT20BowlingData = playerRecordResponse.getT20i().getBowling();
		for (int iterator = 0; iterator < playerT20BowlingData.size(); iterator++) {
			PlayerRecordModel playerRecordModel = new PlayerRecordModel();
			playerRecordModel.setCategory(playerT20BowlingData.get(iterator).getCategory());
			playerRecordModel.setDesc(playerT20BowlingData.get(iterator).getDesc());
			playerRecordModel.setHeadings(playerT20BowlingData.get(iterator).getHeadings());
			playerRecordModel.setId(playerT20BowlingData.get(iterator).getId());
			playerRecordData.add(playerRecordModel);
		}
		return playerRecordData;
	}

	/**
	 * Maps getT20i().getOthers(). For an empty others list the loop body never runs, and an empty
	 * list is returned.
	 */
	public static List<PlayerRecordModel> getT20OtherData() {
		List<PlayerRecordModel> playerRecordData = new ArrayList<>();
		playerRecordData.clear();
		List<PlayerRecordsResponse.T20iBean.OthersBeanX> playerT20OthersData = playerRecordResponse.getT20i().getOthers();
		for (int iterator = 0; iterator < playerT20OthersData.size(); iterator++) {
			PlayerRecordModel playerRecordModel = new PlayerRecordModel();
			playerRecordModel.setCategory(playerT20OthersData.get(iterator).getCategory());
			playerRecordModel.setDesc(playerT20OthersData.get(iterator).getDesc());
			playerRecordModel.setHeadings(playerT20OthersData.get(iterator).getHeadings());
			playerRecordModel.setId(playerT20OthersData.get(iterator).getId());
			playerRecordData.add(playerRecordModel);
		}
		return playerRecordData;
	}

}
