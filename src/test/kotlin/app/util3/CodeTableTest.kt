/*
 * Holds openFeature's branches as an ordered list of predicates over CodeTable's single types and
 * ranges, each paired with the screen it opens, and routes a type to the first pair whose
 * predicate holds. The tests check that each named feature type, and a sample end of each range,
 * reaches its screen. They also check that the hug screen's type constants agree with the ones the
 * branches test, and that types outside every branch route nowhere. Because the first match wins,
 * a range listed earlier takes any overlapping types away from branches listed later.
 */
package app.util3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The feature types as PageUtil.openFeature tests them: the first branch that holds opens its screen. */
class CodeTableTest {

    /** openFeature's branches in order: a single type or a range, and the screen it opens. */
    private val branches: List<Pair<(Int) -> Boolean, String>> = with(CodeTable) {
        // Order matters: each predicate is tried only when every one above it has failed, so
        // moving a branch can change where an overlapping type goes.
        listOf(
            { t: Int -> t == getCreateType() } to "create",
            { t: Int -> t == getCreateToVideoType() } to "createToVideo",
            { t: Int -> t in getHugVideoRange() } to "frenchKiss",
            { t: Int -> t in getLongVideoRange() } to "longVideo",
            { t: Int -> t == getHugVideoTypeB() } to "hug",
            { t: Int -> t == getHugVideoTypeC() } to "kiss",
            { t: Int -> t in getTensVideoRange() } to "tensVideo",
            { t: Int -> t == getUniverseTypeA() || t == getUniverseTypeB() || t == getUniverseTypeC() } to "universe",
            { t: Int -> t == getFaceSwapType() } to "faceSwap",
            { t: Int -> t == getHalloweenType() } to "halloween",
            { t: Int -> t == getUploadVideoType() } to "uploadVideo",
            { t: Int -> t == getFightVideoType() } to "fight",
            { t: Int -> t == getLipSyncUploadType() } to "lipSyncUpload",
            { t: Int -> t == getLipSyncTemplateType() } to "lipSyncTemplate",
            { t: Int -> t == getVideoToVideoType() } to "videoToVideo",
            { t: Int -> t == getExtendVideoType() } to "extend",
            { t: Int -> t in getOotdWithNameRange() } to "veoOotd",
            { t: Int -> t in getOotdRange() } to "ootd",
            { t: Int -> t in getDanceRange() } to "dance",
            { t: Int -> t in getPhotoIntoVideoRange() } to "photoIntoVideo",
            { t: Int -> t in getUniverseRangeA() || t in getUniverseRangeB() } to "universe",
            { t: Int -> t in getHugVideoRangeB() } to "kissExtend",
            { t: Int -> t in getHugVideoRangeC() } to "dv2",
            { t: Int -> t in getPhoto2PhotoTemplateRange() } to "photo2photoTemplate",
            { t: Int -> t in getRange8xx() } to "photo2photoPrompt",
            { t: Int -> t in getPhoto2PhotoPromptRange() } to "photo2photoPrompt",
            { t: Int -> t in getText2VideoRange() } to "text2video",
            { t: Int -> t in getUniverseRangeC() || t in getUniverseRangeD() } to "universe",
            { t: Int -> t in getCustomOotdRange() || t in getExtraRangeA() || t in getExtraRangeB() } to "customOotd",
            { t: Int -> t in getImmersiveShortsRange() } to "immersiveShorts",
        )
    }

    /**
     * Walks the branches in list order and returns the first match's screen name, or null when no
     * predicate holds; for example, getHugType() equals getHugVideoTypeB() (checked below), so it
     * reaches hug unless an earlier range already contains it.
     */
    private fun route(type: Int) = branches.firstOrNull { it.first(type) }?.second

    @Test
    fun everyFeatureTypeOpensItsOwnScreen() = with(CodeTable) {
        // Map keys must be distinct: if two entries shared a type, the later entry would replace
        // the earlier one and that case would go unchecked.
        val expected = mapOf(
            getCreateType() to "create", getCreateToVideoType() to "createToVideo",
            getHugType() to "hug", getKissType() to "kiss", getFightType() to "fight",
            getUniverseType() to "universe", getFaceSwapType() to "faceSwap",
            getUploadVideoType() to "uploadVideo", getLipSyncUploadType() to "lipSyncUpload",
            getLipSyncTemplateType() to "lipSyncTemplate", getVideoToVideoType() to "videoToVideo",
            getExtendVideoType() to "extend",
            getHugVideoRange().last to "frenchKiss", getLongVideoRange().first to "longVideo",
            getTensVideoRange().last to "tensVideo", getVeoRange().first to "veoOotd",
            getOotdRange().last to "ootd", getDanceRange().first to "dance",
            getPhotoIntoVideoRange().first to "photoIntoVideo", getUniverseRangeB().last to "universe",
            getHugVideoRangeB().first to "kissExtend", getKissExtendBean().id to "kissExtend",
            dv2TypeRange().first to "dv2", getPhoto2PhotoTemplateRange().first to "photo2photoTemplate",
            getPhoto2PhotoPromptRange().last to "photo2photoPrompt", getText2VideoRange().first to "text2video",
            getUniverseRangeD().first to "universe", range8xx.first to "customOotd",
            range9xx.last to "customOotd", rangeX.first to "customOotd",
            getImmersiveShortsRange().last to "immersiveShorts",
        )
        // The message names the type, so a failing entry shows which number routed wrong.
        expected.forEach { (type, screen) -> assertEquals("type $type", screen, route(type)) }
    }

    @Test
    fun theTypesTheHugScreenGetsAreTheOnesItTellsApart() = with(CodeTable) {
        // These pairs tie the constants the hug screen is given to the ones the routing branches
        // compare against.
        assertEquals(getHugType(), getHugVideoTypeB())
        assertEquals(getKissType(), getHugVideoTypeC())
        assertEquals(getFightType(), getFightVideoType())
        assertEquals(getKissExtendBean().id, getHugVideoTypeD())
        assertTrue(getFrenchKissBean().id in getHugVideoRange())
        // The set drops duplicates, so equal sizes show that no two of these six ids coincide.
        val screenTypes = listOf(getHugType(), getKissType(), getFightType(), getUniverseType(), getFrenchKissBean().id, getKissExtendBean().id)
        assertEquals(screenTypes.size, screenTypes.toSet().size)
    }

    @Test
    fun anUnknownTypeOpensNothing() {
        // 0 and 2050 fall inside no branch's type or range, so route returns null for both.
        assertEquals(null, route(0))
        assertEquals(null, route(2050))
        assertFalse(3000 in CodeTable.getImmersiveShortsRange())
    }
}
