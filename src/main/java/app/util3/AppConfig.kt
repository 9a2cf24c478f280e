/*
 * Copies remote config values into local settings kept by app.config.AppConfig,
 * app.config.SkuConfig and UserManager, and reports the user's A/B test group through
 * StatisticsUtil. loadConfig reads its keys in a fixed order, logs each one and hands it to a
 * setter, parsing a few string values as JSON and skipping some when empty. Partway through,
 * loadConfig calls reportAbTest, which reads the A/B type, the regions and the event names back
 * from those same stores. Because of that, the order of keys in loadConfig decides which values a
 * report sees. UserManager's need-report flag is cleared after a report, which stops later calls
 * from reporting again.
 */
package app.util3

import android.content.Context
import app.bean.AppLogger
import app.model.ModelOptionFactory
import app.util2.JsonUtils
import app.util5.StatisticsUtil
import com.alibaba.fastjson.JSON
import com.ellerix.main.App
import com.ellerix.main.model.UserManager

/**
 * A singleton with no fields of its own, so every value it touches lives in the stores it writes
 * to.
 */
object AppConfig {

    /**
     * Reads the remote config values and stores them in the local settings.
     * An empty value for some of the region and sku keys stops the loading.
     */
    fun loadConfig(context: Context) {
        // This key is read as written, while most keys below go through App.requireKey first. When
        // App.remoteConfig is null, this block and every block below are skipped without an error.
        // Only the length is logged, not the value. An empty string leaves the stored value
        // untouched.
        App.remoteConfig?.getString("hedra_PW")
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: hedra_PW length = ${it.length}")
                if (it.isNotEmpty()) {
                    app.config.AppConfig.setHedraPw(value = it)
                }
            }

        // The key is passed through App.requireKey, unlike hedra_PW. When moving or renaming a
        // key, keep the same form, raw or wrapped, that it has here.
        App.remoteConfig?.getString(App.requireKey(key = "discount_sku"))
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: discount_sku = $it")
                if (it.isNotEmpty()) {
                    try {
                        // With fastjson, getString returns null for a missing field, and that null
                        // is passed to the setter. For example, {"id":"x"} sets the id and passes
                        // null for both coins and buy_url.
                        val jsonObject = JSON.parseObject(it)
                        app.config.AppConfig.setSkuId(value = jsonObject.getString("id"))
                        app.config.AppConfig.setSkuCoins(value = jsonObject.getString("coins"))
                        app.config.AppConfig.setSkuBuyUrl(value = jsonObject.getString("buy_url"))
                    } catch (e: Exception) {
                        // A malformed string fails in parseObject before any setter runs, so the
                        // earlier sku values stay in place. The exception is only printed, so
                        // loading goes on with the next key.
                        e.printStackTrace()
                    }
                }
            }

        App.remoteConfig?.getString(App.requireKey(key = "reward_ad_info"))
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: reward_ad_info = $it")
                if (it.isNotEmpty()) {
                    try {
                        val jsonObject = JSON.parseObject(it)
                        // getLong gives null when rewardADShow is missing. A value that is not a
                        // number can make it throw, and that is caught below.
                        app.config.AppConfig.setRewardAdShow(value = jsonObject.getLong("rewardADShow"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        // Long and Boolean keys have no empty check, so whatever the getter returns is stored,
        // including 0 or false.
        App.remoteConfig?.getLong(App.requireKey(key = "default_dance_model"))
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: default_dance_model = $it")
                app.config.AppConfig.setDefaultDanceModel(value = it)
            }

        App.remoteConfig?.getBoolean("create_video_pika")?.let {
            AppLogger.log(tag = "AppConfig", msg = "loadConfig: create_video_pika = $it")
            app.config.AppConfig.setCreateVideoPika(value = it)
        }

        App.remoteConfig?.getBoolean(App.requireKey(key = "function_open"))?.let {
            AppLogger.log(tag = "AppConfig", msg = "loadConfig: getConfigKey(function_open) = $it")
            app.config.AppConfig.setFunctionOpen(value = it)
        }

        App.remoteConfig?.getBoolean(App.requireKey(key = "create_video_open"))?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "loadConfig: getConfigKey(create_video_open) = $it"
            )
            app.config.AppConfig.setCreateVideoOpen(value = it)
        }

        App.remoteConfig?.getLong(App.requireKey(key = "free_max"))?.let {
            AppLogger.log(tag = "AppConfig", msg = "loadConfig: getConfigKey(free_max) = $it")
            app.config.AppConfig.setFreeMax(value = it)
        }

        App.remoteConfig?.getLong(App.requireKey(key = "hug_loading_api"))?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "loadConfig: getConfigKey(hug_loading_api) = $it"
            )
            app.config.AppConfig.setHugLoadingApi(value = it)
        }

        App.remoteConfig?.getLong(App.requireKey(key = "kiss_loading_api"))?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "loadConfig: getConfigKey(kiss_loading_api) = $it"
            )
            app.config.AppConfig.setKissLoadingApi(value = it)
        }

        App.remoteConfig?.getBoolean(App.requireKey(key = "need_abtest"))?.let {
            AppLogger.log(tag = "AppConfig", msg = "loadConfig: getConfigKey(need_abtest) = $it")
            UserManager.setNeedABTest(it)
        }

        App.remoteConfig?.getString(App.requireKey(key = "the_third_world"))?.let {
            AppLogger.log(tag = "AppConfig", msg = "loadConfig: getConfigKey(the_third_world) = $it")
            // A plain return leaves loadConfig entirely. An empty the_third_world therefore skips
            // every key below it, including all the sku keys and ABTestKey420. When the value is
            // not empty, reportAbTest runs with the region list just stored.
            if (it.isEmpty()) return
            UserManager.setThirdWorldRegions(it)
            reportAbTest(context = context)
        }

        App.remoteConfig?.getString(App.requireKey(key = "skus_one"))?.let {
            AppLogger.log(tag = "AppConfig", msg = "loadConfig: getConfigKey(skus_one) = $it")
            UserManager.setSkuOne(it)
        }

        App.remoteConfig?.getString(App.requireKey(key = "skus_four"))?.let {
            AppLogger.log(tag = "AppConfig", msg = "loadConfig: getConfigKey(skus_four) = $it")
            UserManager.setSkuFour(it)
        }

        App.remoteConfig?.getString(App.requireKey(key = "skus_two"))?.let {
            AppLogger.log(tag = "AppConfig", msg = "loadConfig: getConfigKey(skus_two) = $it")
            UserManager.setSkuTwo(it)
        }

        App.remoteConfig?.getString(App.requireKey(key = "skus_three"))?.let {
            AppLogger.log(tag = "AppConfig", msg = "loadConfig: getConfigKey(skus_three) = $it")
            // return@let only skips this one key and loading continues, unlike the plain return
            // used for the region keys.
            if (it.isEmpty()) return@let
            UserManager.setSkuThree(it)
        }

        App.remoteConfig?.getString(App.requireKey(key = "skus_discount"))?.let {
            AppLogger.log(tag = "AppConfig", msg = "onCreate: getConfigKey(skus_discount) = $it")
            if (it.isEmpty()) return@let
            UserManager.setSkuDiscount(it)
        }

        App.remoteConfig?.getBoolean(App.requireKey(key = "create_hug_demo_open"))?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "loadConfig: getConfigKey(create_hug_demo_open) = $it"
            )
            app.config.AppConfig.setCreateHugDemoOpen(value = it)
        }

        App.remoteConfig?.getBoolean(App.requireKey(key = "image2video_keling"))?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "loadConfig: getConfigKey(image2video_keling) = $it"
            )
            app.config.AppConfig.setImage2VideoKeling(value = it)
        }

        App.remoteConfig?.getLong(App.requireKey(key = "LowConversionAreaTrialConfig322"))
            ?.let {
                AppLogger.log(
                    tag = "AppConfig",
                    msg = "loadConfig: getConfigKey(LowConversionAreaTrialConfig322) = $it"
                )
                app.config.AppConfig.setLowConversionAreaTrialConfig(value = it)
            }

        App.remoteConfig?.getLong(App.requireKey(key = "LowConversionAreaPriceConfig322"))
            ?.let {
                AppLogger.log(
                    tag = "AppConfig",
                    msg = "loadConfig: getConfigKey(LowConversionAreaPriceConfig322) = $it"
                )
                // The value of LowConversionAreaPriceConfig322 goes to setPopupDelayMs, so code
                // that reads that delay sees this key.
                app.config.AppConfig.setPopupDelayMs(value = it)
            }

        App.remoteConfig?.getLong(App.requireKey(key = "HighConversionAreaTrialConfig322"))
            ?.let {
                AppLogger.log(
                    tag = "AppConfig",
                    msg = "loadConfig: getConfigKey(HighConversionAreaTrialConfig322) = $it"
                )
                app.config.AppConfig.setHighConversionAreaTrialConfig(value = it)
            }

        App.remoteConfig?.getLong(App.requireKey(key = "HighConversionAreaPriceConfig322"))
            ?.let {
                AppLogger.log(
                    tag = "AppConfig",
                    msg = "loadConfig: getConfigKey(HighConversionAreaPriceConfig322) = $it"
                )
                // The value of HighConversionAreaPriceConfig322 goes to setWelcomeDelayMs, so code
                // that reads that delay sees this key.
                app.config.AppConfig.setWelcomeDelayMs(value = it)
            }

        App.remoteConfig?.getLong(App.requireKey(key = "pixverse_need_merge"))?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "loadConfig: getConfigKey(pixverse_need_merge) = $it"
            )
            app.config.AppConfig.setPixverseNeedMerge(value = it)
        }

        App.remoteConfig?.getLong(App.requireKey(key = "purchase_type"))?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "loadConfig: getConfigKey(purchase_type) = $it"
            )
            app.config.AppConfig.setPurchaseType(value = it)
        }

        // Unlike newSensitiveLabels below, this string is stored even when it is empty.
        App.remoteConfig?.getString(App.requireKey(key = "useSafeBGVersionSet"))?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "onCreate: getConfigKey(useSafeBGVersionSet) = $it"
            )
            app.config.AppConfig.setUseSafeBgVersionSet(value = it)
        }

        App.remoteConfig?.getString(App.requireKey(key = "newSensitiveLabels"))?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "onCreate: getConfigKey(newSensitiveLabels) = $it"
            )
            if (it.isEmpty() || it.length <= 0) return@let
            app.config.AppConfig.setNewSensitiveLabels(value = it)
        }

        // From here on, sendCoinList, hotOnceSkus, configShowGrade, trial_state and
        // send_coin_state are read by raw key, without App.requireKey.
        App.remoteConfig?.getString("sendCoinList")?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "onCreate: getConfigKey(sendCoinList) = $it"
            )
            if (it.isEmpty() || it.length <= 0) return@let
            app.config.AppConfig.setSendCoinList(value = it)
        }

        App.remoteConfig?.getString("hotOnceSkus")?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "onCreate: getConfigKey(hotOnceSkus) = $it"
            )
            if (it.isEmpty() || it.length <= 0) return@let
            app.config.AppConfig.setHotOnceSkus(value = it)
        }

        App.remoteConfig?.getLong("configShowGrade")?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "onCreate: getConfigKey(configShowGrade) = $it"
            )
            app.config.AppConfig.setConfigShowGrade(value = it)
        }

        App.remoteConfig?.getLong("trial_state")?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "onCreate: getConfigKey(trial_state) = $it"
            )
            app.config.AppConfig.setTrialState(value = it)
        }

        App.remoteConfig?.getLong("send_coin_state")?.let {
            AppLogger.log(
                tag = "AppConfig",
                msg = "onCreate: getConfigKey(send_coin_state) = $it"
            )
            app.config.AppConfig.setSendCoinState(value = it)
        }

        App.remoteConfig?.getString("the_third_world_trial_new")
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: the_third_world_trial_new = $it")
                // This is the second call to reportAbTest in one load. If the first call cleared
                // the flag, this one sends nothing. If no region branch matched the first time, it
                // can report now that the trial regions are stored.
                if (it.isEmpty()) return
                UserManager.setTrialThirdWorldRegions(it)
                reportAbTest(context = context)
            }
        // Each of the four region values is stored under a fixed UserManager key such as
        // "highAreaAKey". An empty value ends loadConfig, and the keys that follow keep their old
        // values.
        App.remoteConfig?.getString(App.requireKey(key = "highRegionA"))
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: highRegionA = $it")
                if (it.isEmpty()) return
                UserManager.setSkuInfo("highAreaAKey", it)
            }

        App.remoteConfig?.getString(App.requireKey(key = "highRegionB"))
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: highRegionB = $it")
                if (it.isEmpty()) return
                UserManager.setSkuInfo("highAreaBKey", it)
            }

        App.remoteConfig?.getString(App.requireKey(key = "lowRegionA"))
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: lowRegionA = $it")
                if (it.isEmpty()) return
                UserManager.setSkuInfo("lowAreaAKey", it)
            }

        App.remoteConfig?.getString(App.requireKey(key = "lowRegionB"))
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: lowRegionB = $it")
                if (it.isEmpty()) return
                UserManager.setSkuInfo("lowAreaBKey", it)
            }

        App.remoteConfig?.getString("lifetime_skus")
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: lifetime_skus = $it")
                if (it.isEmpty()) return
                // This value goes to SkuConfig rather than to app.config.AppConfig.
                app.config.SkuConfig.setLifetimeSkus(value = it)
            }

        App.remoteConfig?.getString("BuyTestRegions")
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: BuyTestRegions = $it")
                if (it.isEmpty()) return
                // This list is stored after both reportAbTest calls above. In those calls, the
                // buy-test check therefore uses the list kept from before this load.
                UserManager.setHighWorldBuyTestRegions(it)
            }

        App.remoteConfig?.getString("SendTestRegions")
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: SendTestRegions = $it")
                if (it.isEmpty()) return
                UserManager.setHighWorldSendTestRegions(it)
            }


        App.remoteConfig?.getString("interactiveBackgroundPrompt")
            ?.let {
                AppLogger.log(
                    tag = "AppConfig",
                    msg = "loadConfig: interactiveBackgroundPrompt = $it"
                )
                if (it.isEmpty()) return
                app.config.AppConfig.setInteractiveBackgroundPrompt(value = it)
            }

        App.remoteConfig?.getLong("ABTestKey420")
            ?.let {
                AppLogger.log(tag = "AppConfig", msg = "loadConfig: SendTestRegions = $it")
                // Both reportAbTest calls have already run by this point, so whatever this value
                // changes in reporting applies only to later calls.
                app.config.AppConfig.setAbTestKey(abTestKey = it)
            }
    }

    /**
     * Reports the user's A/B test group once, for the target regions and
     * for the buy test regions.
     */
    fun reportAbTest(context: Context) {
        // The flag is checked only once, at the top. After the first branch clears it, the
        // buy-test branch below still runs in the same call, so one call can send all three
        // events.
        if (UserManager.getNeedReportABTest()) {
            if (UserManager.getCurrentInTargetRegion()) {
                // Type 1 maps to "A" and type 2 maps to "B". Any other type, such as 0, is
                // reported as "None" but is still sent.
                var bType = "None"
                if (UserManager.getABTestType() == 1) {
                    bType = "A"
                } else if (UserManager.getABTestType() == 2) {
                    bType = "B"
                }
                // Two events go out with identical options, which are the group label and the
                // local IP region code serialized by JsonUtils. The first event is named by
                // getAbTestKey and the second by getAbTestReportKey.
                StatisticsUtil.report(
                    context = context,
                    event = app.config.AppConfig.getAbTestKey(),
                    options = JsonUtils.toJson(
                        models = arrayOf(
                            ModelOptionFactory.create(
                                name = app.config.AppConfig.getAbTestReportKey(),
                                value = bType
                            ),
                            ModelOptionFactory.create(
                                name = "region",
                                value = UserManager.getLocalIPCode()
                            )
                        )
                    )
                )
                StatisticsUtil.report(
                    context = context,
                    event = app.config.AppConfig.getAbTestReportKey(),
                    options = JsonUtils.toJson(
                        models = arrayOf(
                            ModelOptionFactory.create(
                                name = app.config.AppConfig.getAbTestReportKey(),
                                value = bType
                            ),
                            ModelOptionFactory.create(
                                name = "region",
                                value = UserManager.getLocalIPCode()
                            )
                        )
                    )
                )
                // Clearing the flag here stops later calls from reporting. It does not stop the
                // buy-test check just below in this same call.
                UserManager.closeNeedReportABTest()
            }

            // The check uses the buy-test regions stored in UserManager. When BuyTestRegions
            // arrives empty, loadConfig returns before storing it, so an older list stays in use.
            if (UserManager.getTargetRegion(UserManager.getHighWorldBuyTestRegions())) {
                // The event name and the option name both come from getAbTestEventName. Only the
                // value differs, taken from getAbTestValueA or getAbTestValueB.
                if (UserManager.getABTestType() == 1) {
                    StatisticsUtil.report(
                        context = context,
                        event = app.config.AppConfig.getAbTestEventName(),
                        options = JsonUtils.toJson(
                            models = arrayOf(
                                ModelOptionFactory.create(
                                    name = app.config.AppConfig.getAbTestEventName(),
                                    value = app.config.AppConfig.getAbTestValueA()
                                ),
                                ModelOptionFactory.create(
                                    name = "region",
                                    value = UserManager.getLocalIPCode()
                                )
                            )
                        )
                    )
                } else if (UserManager.getABTestType() == 2) {
                    StatisticsUtil.report(
                        context = context,
                        event = app.config.AppConfig.getAbTestEventName(),
                        options = JsonUtils.toJson(
                            models = arrayOf(
                                ModelOptionFactory.create(
                                    name = app.config.AppConfig.getAbTestEventName(),
                                    value = app.config.AppConfig.getAbTestValueB()
                                ),
                                ModelOptionFactory.create(
                                    name = "region",
                                    value = UserManager.getLocalIPCode()
                                )
                            )
                        )
                    )
                }
                // The flag is cleared even when the type is neither 1 nor 2 and this branch sent
                // nothing.
                UserManager.closeNeedReportABTest()
            }
        }
    }
}
