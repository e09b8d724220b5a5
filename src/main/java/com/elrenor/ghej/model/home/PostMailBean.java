package com.elrenor.ghej.model.home;

/**
 * 站长信箱提交结果
 */
public class PostMailBean {
}
