// Stand-in for the copy of libphonenumber that R8 compiled into the app under obfuscated names,
// backed by the real library: the util (parse j, calling codes b, metadata b(), region e(), regex
// cache e), a parsed number, a region's metadata, a number format (d_2) and the national
// significant number (c_2.c). The names of the unnamed types are this file's.
package F7

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonemetadata
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.metadata.DefaultMetadataDependenciesProvider
import java.util.regex.Pattern

class PhoneUtil(private val util: PhoneNumberUtil) {
    /** The regions of each calling code. */
    @JvmField val b: Map<Int, List<String>> = util.supportedCallingCodes.associateWith { util.getRegionCodesForCountryCode(it) }

    /** The compiled patterns. */
    @JvmField val e = RegexCache()

    /** Parses [number] ([region] when it has no country code); throws when it is no number. */
    fun j(number: String, region: String?) = ParsedNumber(util.parse(number, region))

    /** The main region of calling [code] ("001" for a non-geographical one). */
    fun e(code: Int): String = util.getRegionCodeForCountryCode(code)

    /** The metadata of [region], or of calling [code] when it is non-geographical. */
    fun b(code: Int, region: String): Metadata {
        val source = DefaultMetadataDependenciesProvider.getInstance().phoneNumberMetadataSource
        return Metadata(if (region == "001") source.getMetadataForNonGeographicalRegion(code) else source.getMetadataForRegion(region))
    }
}

class ParsedNumber(@JvmField val number: Phonenumber.PhoneNumber) {
    @JvmField val a: Int = number.countryCode
    @JvmField val c: Boolean = number.hasExtension()
    @JvmField val d: String = number.extension
}

class Metadata(metadata: Phonemetadata.PhoneMetadata) {
    @JvmField val p0: List<d_2> = metadata.intlNumberFormats().map(::d_2)
    @JvmField val o0: List<d_2> = metadata.numberFormats().map(::d_2)
    @JvmField val h0: Boolean = metadata.hasPreferredExtnPrefix()
    @JvmField val i0: String = metadata.preferredExtnPrefix
}

/** A number format: its [a] pattern, [b] format and [c] leading-digit patterns. */
class d_2(format: Phonemetadata.NumberFormat) {
    @JvmField val a: String = format.pattern
    @JvmField val b: String = format.format
    @JvmField val c: List<String> = format.leadingDigitPatterns()
}

class RegexCache {
    private val patterns = HashMap<String, Pattern>()

    @Synchronized fun r(regex: String): Pattern = patterns.getOrPut(regex) { Pattern.compile(regex) }
}

object c_2 {
    /** The national significant number of [number]. */
    @JvmStatic fun c(number: ParsedNumber): String = PhoneNumberUtil.getInstance().getNationalSignificantNumber(number.number)
}
