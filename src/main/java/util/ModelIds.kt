package util

/**
 * The model codes a universe page's config names (its "model" param), grouped by what the page
 * does with them: the Seedance and Seedance 2.0 model lists, and whether the page takes one photo
 * or two. A code in none of the groups is a single-photo DV page.
 */
object ModelIds {
    val seedanceIds = setOf(13)
    val seedance2Ids = setOf(14)
    val singleImageIds = setOf(2, 4, 10, 11, 12)
    val doubleImageIds = setOf(3)
}
