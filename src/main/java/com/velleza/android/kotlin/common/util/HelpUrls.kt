/*
 * Builds help and legal web addresses by filling placeholder templates. Instance methods put in
 * the fixed website host, the current language code from LocalizationUtils and, for terms and
 * privacy, a country code. The companion's refer-a-friend addresses start from a placeholder base
 * and gain only a country query. localizeUrl is the step that swaps in the scheme, the host and a
 * locale supplied by the caller.
 */
package com.velleza.android.kotlin.common.util

class HelpUrls(private val localizationUtils: LocalizationUtils) {

    fun verificationUrl(): String {
        return VERIFICATION_URL_TEMPLATE.replace(BASE_HOLDER, WEBSITE_HOST)
            .replace(LANG_HOLDER, localizationUtils.languageCode)
    }

    /**
     * The country code goes in as given, not lowercased as countryQuery does.
     */
    fun termsAndConditionsUrlFor(countryCode: String): String {
        return TERMS_URL_TEMPLATE.replace(BASE_HOLDER, WEBSITE_HOST)
            .replace(LANG_HOLDER, localizationUtils.languageCode)
            .replace(COUNTRY_HOLDER, countryCode)
    }

    fun privacyUrlFor(countryCode: String): String {
        return PRIVACY_URL_TEMPLATE.replace(BASE_HOLDER, WEBSITE_HOST)
            .replace(LANG_HOLDER, localizationUtils.languageCode)
            .replace(COUNTRY_HOLDER, countryCode)
    }

    companion object {
        private const val BASE_HOLDER = "{base_url}"
        private const val LANG_HOLDER = "{language}"
        private const val COUNTRY_HOLDER = "{country}"
        private const val IN_APP_URL_HOLDER = "in-app-url"
        private const val BASE_URL_HOLDER = "base_url"
        private const val LANG_CODE_HOLDER = "lang_code"
        private const val WEBSITE_HOST = "www.moneyapp.example"

        /**
         * The interpolated BASE_HOLDER gives the same brace marker as the literal ones, so each
         * template holds {base_url}, {language} and, for terms and privacy, {country}.
         */
        private const val VERIFICATION_URL_TEMPLATE = "https://$BASE_HOLDER/{language}/faq/verification"
        private const val TERMS_URL_TEMPLATE = "https://$BASE_HOLDER/{language}/about-us/terms-and-conditions?selectFrom={country}"
        private const val PRIVACY_URL_TEMPLATE = "https://$BASE_HOLDER/{language}/about-us/privacy-policy?selectFrom={country}"

        /**
         * These keep the placeholder prefix, and faqUrlFor and termsUrlFor return them with it
         * still in place.
         */
        private val faqUrl = "$baseUrl/refer-a-friend/faqs"
        private val termsUrl = "$baseUrl/refer-a-friend/terms"

        @JvmStatic
        fun faqUrlFor(countryCode: String): String {
            return appendCountry(faqUrl, countryCode)
        }

        @JvmStatic
        fun termsUrlFor(countryCode: String): String {
            return appendCountry(termsUrl, countryCode)
        }

        @JvmStatic
        fun localizeUrl(appLocale: String, url: String): String {
            return url.replace(IN_APP_URL_HOLDER, "https")
                .replace(BASE_URL_HOLDER, WEBSITE_HOST)
                .replace(LANG_CODE_HOLDER, appLocale)
        }

        private fun appendCountry(url: String, countryCode: String): String {
            val country = countryQuery(countryCode)
            // countryQuery already returns an empty string for a blank code, so a blank code
            // leaves the url unchanged.
            return if (MoneyFormatter.isBlank(country)) url else url + country
        }

        private fun countryQuery(countryCode: String): String {
            return if (MoneyFormatter.isBlank(countryCode)) "" else String.format("?selectFrom=%1\$s", countryCode.lowercase())
        }

        // Placeholder URL whose scheme, host and language are filled in by localizeUrl
        private const val baseUrl = "$IN_APP_URL_HOLDER://$BASE_URL_HOLDER/$LANG_CODE_HOLDER"
    }
}
