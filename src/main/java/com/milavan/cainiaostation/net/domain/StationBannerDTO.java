package com.milavan.cainiaostation.net.domain;

/**
 * 驿站首页 banner: the same image url and link as a BannerDTO.
 */
public class StationBannerDTO extends BannerDTO {
}
