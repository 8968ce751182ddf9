/*
 * Holds app-wide configuration defaults: hex key strings, policy page URLs, input-validation regex
 * patterns and numeric thresholds. The modulus and the URLs are picked when an instance is built,
 * using EnvironmentUtils.ENV, so changing ENV later does not update an existing instance. Every
 * property is a var, so callers can replace any value after creation.
 */
package com.cylalia.buzzee.wear_data.app.bean

import env.EnvironmentUtils

class AppConfigBean {
    // EnvironmentUtils.ENV == 0 selects the test environment
    var modulus = if (EnvironmentUtils.ENV == 0) {
        "00ac6ef0e17a687d12fc25ebe8685ecc79462d7e003f610951aa00d009c26ae2c9eb5c393b3668109f89d83b275139e447d46c7498fd2b8b6c000714d741058c658c9e1520ae3be599f379b0463a6335883bfeab28f0e064817c33da5440b227e946d6a71e8f1be06046802e420e97e23a1fd7d3cb3ad2c6b273ec352ec11e129f"
    } else {
        "00b67a406721185c13b4f6fa092eeea73b83dfb40c2ab5a82eca44469bd4bff3019691d6af07393e2767f5853fe5485cdb50c5cb10f43634dbb87d69d0c4c7e1b8f52d65883ef750e62b845f07e05e85e02a985e45a9ca16dbdf64432f6d1b3bb8942f5f0a028dbde498921cc3bc7ce3589219231eb99ac862d8bd4e77e610f489"
    }
    /**
     * Hex string shared by both environments, unlike modulus.
     */
    var exponent = "010001"

    var privacyUrl = if (EnvironmentUtils.ENV == 0) {
        "https://test.api.example/oss3/dpg/privacy/Tophy-PrivacyPolicy.html"
    } else {
        "https://dpg.api.example/oss3/dpg/privacy/Tophy-PrivacyPolicy.html"
    }
    var termsUrl = if (EnvironmentUtils.ENV == 0) {
        "https://test.api.example/oss3/dpg/privacy/Tophy-TermsConditions.html"
    } else {
        "https://dpg.api.example/oss3/dpg/privacy/Tophy-TermsConditions.html"
    }
    var resourceDomain = if (EnvironmentUtils.ENV == 0) {
        "https://test.www.example/oss3"
    } else {
        "https://dpg.api.example/oss3"
    }
    var interactiveQuestionUrl = "/dpg/dict/dating_interactive_question.json"
    var regexEmail = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"

    /**
     * Accepts 1 to 20 of any characters except line terminators.
     */
    var regexNickname = "^.{1,20}$"
    /**
     * Accepts 6 to 20 letters, digits or hyphens, nothing else.
     */
    var regexRegisterUsername = """^(?:[-a-zA-Z0-9]){6,20}$"""
    /**
     * The lookaheads reject text made only of digits, only of letters or only of the listed
     * symbols. The body then allows 8 to 99 of those characters, so abc12345 passes and 12345678
     * fails.
     */
    var regexPassword =
        """^(?![0-9]+$)(?![a-zA-Z]+$)(?![`~!@#$%^&*()_\-+=<>?:"{}|,.\/;'\[\]]+$)(?:[-a-zA-Z0-9`~!@#$%^&*()_\-+=<>?:"{}|,.\/;'\[\]]){8,99}$"""

    var heartbeatIntervalNormal = 15
    var heartbeatIntervalSpeedUp = 5
    var sayHiCount = 0
    var sayHiTipCount = 0
    var vibeParkHappyTime = 300
    var unlockVoiceCalls = 30
    var unlockVideoCalls = 200
    var lovelevel1 = 10
    var lovelevel2 = 30
    var lovelevel3 = 100
    var lovelevel4 = 150
    var lovelevel5 = 200
    var newlyJoinedTime = 24
    var passwordErrorCount = 8
    var passwordErrorToastCount = 5
}
