/*
 * Serializable station home-page payload: whether the station is collected, a relation id, the
 * station info, banners, service entries and the user's stations. Every field is a plain value
 * with a getter and setter. The lists are ArrayList, so callers receive and pass that concrete
 * type. Unset values stay false, 0 or null.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeBasicStationInfoDTO implements Serializable {
	private boolean collected;
	/**
	 * A long like CollectStationDTO's relationId, and 0 until set.
	 */
	private long relationId;
	private StationInfoDTO stationInfo;
	private ArrayList<BannerDTO> banners;
	/**
	 * Entries hold BasicServiceDTO items, and myStations holds UseNearbyStationDTO items.
	 */
	private ArrayList<BasicServiceDTO> entries;
	private ArrayList<UseNearbyStationDTO> myStations;

	public boolean isCollected() {
		return collected;
	}

	public void setCollected(boolean collected) {
		this.collected = collected;
	}

	public long getRelationId() {
		return relationId;
	}

	public void setRelationId(long relationId) {
		this.relationId = relationId;
	}

	public ArrayList<UseNearbyStationDTO> getMyStations() {
		return myStations;
	}

	public void setMyStations(ArrayList<UseNearbyStationDTO> myStations) {
		this.myStations = myStations;
	}

	public StationInfoDTO getStationInfo() {
		return stationInfo;
	}

	public void setStationInfo(StationInfoDTO stationInfo) {
		this.stationInfo = stationInfo;
	}

	public ArrayList<BannerDTO> getBanners() {
		return banners;
	}

	public void setBanners(ArrayList<BannerDTO> banners) {
		this.banners = banners;
	}

	public ArrayList<BasicServiceDTO> getEntries() {
		return entries;
	}

	public void setEntries(ArrayList<BasicServiceDTO> entries) {
		this.entries = entries;
	}

}
