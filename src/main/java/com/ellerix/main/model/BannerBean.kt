/*
 * Mutable holder for two strings, imageUrl and url, both empty by default.
 */
package com.ellerix.main.model

class BannerBean {
    var imageUrl = ""
    var url = ""
}
