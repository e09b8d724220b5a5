/*
 * Only a list of picture file name strings.
 */
package com.elrenor.ghej.model.product;

import java.util.List;

public class PicData {

    public List<String> picList; // 图片文件名
}
