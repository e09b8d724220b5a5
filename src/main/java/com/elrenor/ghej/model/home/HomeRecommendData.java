package com.elrenor.ghej.model.home;

/**
 * 首页精选活动
 */
public class HomeRecommendData {
}
