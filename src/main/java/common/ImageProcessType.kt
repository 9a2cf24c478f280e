package common

/** The image tools of the earlier photo-repair screens; each tool fragment hands its name to ImageProcessor. */
enum class ImageProcessType {
    CropPhoto, CompressPhoto, FormatConvert, RemoveObjects, dehaze, color_enhance, style_trans,
    humanAnimeStyle, AliBodySegment, AliCommoditySegment, AliCommonSegment, Ali_Colourize,
    zuoTangPhotoColorization, zuoTangSuperResolutionImage, pictureToVideo
}
