package com.kelin.photoselector.model;

import java.io.Serializable;

/**
 * 图像处理类型
 */
public enum ImageProcess implements Serializable {
    /**
     * Enums serialize by constant name, so renaming a constant breaks previously serialized
     * values.
     */
    dehaze, // 图像去雾
    image_definition_enhance, // 图像清晰度增强
    image_quality_enhance, // 图像质量增强
    color_enhance, // 色彩增强
    inpainting, // 图像修复
    stretch_restore, // 图像拉伸复原
    contrast_enhance, // 图像对比度增强
    selfie_anime, // 人像动漫化
    colourize, // 图像着色
    style_trans, // 图像风格转换
    // The current create screens' photo and video picks (their ImagePsModel names):
    pictureToVideo,
    pictureToHugOne,
    pictureToHugTwo,
    pictureToHugThree,
    pictureToPixverse,
    pictureToFaceMerge,
    SwapFaceVideoTemplate,
    UploadAudio,
}
