package zone.bi.mobile.fingerprint.api

/** The device-fingerprint parameters, each a collector's value in the report. */
enum class FingerprintParameter {
    AgentAppInfo,
    InstallationSource,
}

typealias ParameterType = FingerprintParameter
typealias b_2 = FingerprintParameter
