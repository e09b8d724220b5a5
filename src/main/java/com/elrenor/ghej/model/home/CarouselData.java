/*
 * Wraps the list of banners shown in the home carousel.
 */
package com.elrenor.ghej.model.home;

import java.util.List;

/**
 * 首页轮播数据
 */
public class CarouselData {

    public List<AdvertiseItem> dataList;
}
