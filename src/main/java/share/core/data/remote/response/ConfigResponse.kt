/*
 * Turns the remote configuration JSON, parsed by Gson into these nested data classes, into the
 * domain Config that combines App and AdConfig. Control flows from the top-level mapToConfig down
 * through one mapper per nested model. Each mapper copies fields one to one into its domain
 * counterpart, with no validation or defaults. All models but the AppLovin one name their
 * properties after the snake_case JSON keys; AppLovin maps keys with field annotations instead.
 * The mappers hold no state and can run in any order once parsing is done.
 */
package share.core.data.remote.response

import com.google.gson.annotations.SerializedName
import share.core.model.App
import share.core.model.Config
import share.foundation.data.AdConfig

data class ConfigResponse(
    val app: AppModel,
    val ads: AdsModel
) {
    /**
     * Builds the result only by delegating to the app and ads mappers, so every value in Config
     * comes from those two subtrees.
     */
    fun mapToConfig() : Config{
        return Config(
            app = this.app.mapToApp(),
            ads = this.ads.mapToAds()
        )
    }

    /**
     * Has no SerializedName annotations, so the JSON key each property reads depends on the
     * property name itself; renaming one can change what gets filled.
     */
    data class AppModel(
        val name_version: String,
        val build_version: Int,
        val source: String,
        val force_update: Boolean,
        val show_similar_app: Boolean,
        val similar_apps: List<SimilarAppModel>,
        val how_to_use: String?,
        val privacy_and_policy: String?,
        val images_url: String?,
        val categories_url: String?,
        val more_app_url: String?,
        val tag: String?
    ) {
        /**
         * similar_apps is mapped element by element, keeping its order, and an empty list gives an
         * empty similarApps. Nullable strings such as how_to_use and tag pass through as null when
         * absent.
         */
        fun mapToApp(): App {
            return App(
                nameVersion = this.name_version,
                buildVersion =  this.build_version,
                source =  this.source,
                forceUpdate = this.force_update,
                showSimilarApp = this.show_similar_app,
                similarApps = this.similar_apps.map { it.mapToSimilarApp() },
                howToUse = this.how_to_use,
                privacyAndPolicy =  this.privacy_and_policy,
                imagesUrl = this.images_url,
                categoriesUrl =  this.categories_url,
                moreAppUrl = this.more_app_url,
                tag = this.tag
            )
        }
    }

    data class SimilarAppModel(
        val package_name: String,
        val title: String,
        val type: String,
        val short_description: String?,
        val image: String?
    ) {
        /**
         * Named arguments make the order that differs from the declaration harmless; image and
         * shortDescription may be null in the result.
         */
        fun mapToSimilarApp(): App.SimilarApp {
            return App.SimilarApp(
                packageName = this.package_name,
                image = this.image,
                title = this.title,
                shortDescription = this.short_description,
                type = this.type
            )
        }
    }

    data class AdsModel(
        val admob: ChannelAdmobModel,
        val startapp: ChannelStartappModel,
        val unity: ChannelUnityModel,
        val applovin: ChannelApplovinModel,
        val config: AdConfigModel
    ) {
        /**
         * Maps the four ad channels and the shared config independently; no channel mapping reads
         * another's values.
         */
        fun mapToAds() : AdConfig {
            return AdConfig(
                adMob = this.admob.mapToAdmob(),
                startapp = this.startapp.mapToStartapp(),
                unity = this.unity.mapToUnity(),
                applovin = this.applovin.mapToApplovin(),
                config = this.config.mapToConfig()
            )
        }

        data class ChannelAdmobModel(
            val app_id: String,
            val banner_id: String,
            val interstitial_id: String,
            val native_id: String,
            val open_app_id: String,
            val reward_id: String
        ) {
            /**
             * Arguments are named, so listing openAppId before interstitialId does not swap any
             * IDs.
             */
            fun mapToAdmob() : AdConfig.ChannelAdmob {
                return AdConfig.ChannelAdmob(
                    appId = this.app_id,
                    bannerId = this.banner_id,
                    openAppId = this.open_app_id,
                    interstitialId = this.interstitial_id,
                    rewardId = this.reward_id,
                    nativeId = this.native_id
                )
            }
        }

        data class ChannelApplovinModel (
            @field:SerializedName("key")             val key: String,
            @field:SerializedName("mediation_provider")  val mediationProvider: String,
            @field:SerializedName("banner_id")       val bannerId: String,
            @field:SerializedName("interstitial_id") val interstitialId: String,
            @field:SerializedName("reward_id")       val rewardId: String,
            @field:SerializedName("native_id")       val nativeId: String,
            @field:SerializedName("open_app_id")     val openAppId: String
        ) {
            fun mapToApplovin() : AdConfig.ChannelApplovin {
                return AdConfig.ChannelApplovin(
                    key = this.key,
                    mediationProvider = this.mediationProvider,
                    bannerId = this.bannerId,
                    interstitialId = this.interstitialId,
                    rewardId = this.rewardId,
                    nativeId = this.nativeId,
                    openAppId = this.openAppId
                )
            }
        }

        /**
         * Carries only an app ID, which is copied unchanged.
         */
        data class ChannelStartappModel(
            val app_id: String,
        ) {
            fun mapToStartapp() : AdConfig.ChannelStartapp {
                return AdConfig.ChannelStartapp(
                    appId = this.app_id
                )
            }
        }

        /**
         * Same single-field shape as the Startapp model; only the target type differs.
         */
        data class ChannelUnityModel(
            val app_id: String,
        ) {
            fun mapToUnity() : AdConfig.ChannelUnity {
                return AdConfig.ChannelUnity(
                    appId = this.app_id
                )
            }
        }

        /**
         * enabled_ad becomes enableAd, and interstitial_interval is copied with no range check, so
         * a zero or negative value reaches AdConfig.Config unchanged.
         */
        data class AdConfigModel(
            val interstitial_interval: Int,
            val channels: List<String>,
            val keywords: List<String>,
            val main_channel: String,
            val enabled_ad: Boolean
        ) {
            fun mapToConfig() : AdConfig.Config {
                // The order of `channels` is kept as received, so reordering the list here would
                // change which channel comes first.
                return AdConfig.Config(
                    interstitialInterval = this.interstitial_interval,
                    channels = this.channels,
                    keywords = this.keywords,
                    mainChannel = this.main_channel,
                    enableAd = this.enabled_ad
                )
            }
        }
    }
}
