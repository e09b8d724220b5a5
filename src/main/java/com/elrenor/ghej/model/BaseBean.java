package com.elrenor.ghej.model;

/**
 * 不含字段的返回数据
 */
public class BaseBean {
}
