package ui

/** The listener type TextBannerView.setItemOnClickListener takes (it calls nothing on it). */
interface OnItemClickListener
