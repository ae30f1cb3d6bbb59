/*
 * Part of the cloud stand-in (see CloudServer): the global domain's countries and sites, and the
 * accounts: sign up and activation, log in (with the two-step code for a new phone), password reset,
 * and the user domain's user info and log out. Accounts live in memory; the codes a real cloud would
 * e-mail are kept in [mails], where tests read them as a user reads the e-mail.
 */
package stub.cloud

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

class AccountModule(server: CloudServer) : CloudModule(server) {

    companion object {
        /** The countries list's version: ctryList sends it as msg, the site info as version. */
        const val COUNTRY_LIST_VERSION = "1"

        /** Error codes the app reads (507 and 514 lead to their own screens, 505 to log in again). */
        const val NO_SUCH_ACCOUNT = "501"
        const val WRONG_PASSWORD = "502"
        const val ACCOUNT_EXISTS = "503"
        const val WRONG_CODE = "504"
        const val TOKEN_INVALID = "505"
        const val NOT_ACTIVATED = "507"
        const val VERIFY_NEW_PHONE = "514"

        /** A session's lifetime in seconds. */
        const val TOKEN_EXPIRE = "2592000"
    }

    /** One country as the app's CountryInfo reads it (id = ISO code, cd = continent, nm = name). */
    data class Country(val id: String, val cd: String, val st: String, val nm: String, val yinpinName: String)

    val countries = listOf(
        Country("US", "NA", "United States", "United States", "United States"),
        Country("CA", "NA", "Canada", "Canada", "Canada"),
        Country("GB", "EU", "United Kingdom", "United Kingdom", "United Kingdom"),
        Country("DE", "EU", "Germany", "Germany", "Germany"),
        Country("FR", "EU", "France", "France", "France"),
        Country("ES", "EU", "Spain", "Spain", "Spain"),
        Country("IT", "EU", "Italy", "Italy", "Italy"),
        Country("AU", "OC", "Australia", "Australia", "Australia")
    )

    fun country(code: String): Country = countries.firstOrNull { it.id.equals(code, true) } ?: countries.first()

    /** One account. The password is kept as the app sends it (the app sends an MD5 of it). */
    class Account(
        val account: String,
        var password: String,
        var nickname: String,
        var identity: String,
        val uid: String,
        val registerTime: Long
    ) {
        var activated = false
        /** The phones (imei) that have logged in to this account. */
        val phones: MutableSet<String> = HashSet()
        /** The code last sent for each purpose (see [Mail]). */
        val codes: MutableMap<String, String> = HashMap()
    }

    /** A code as the cloud would e-mail it: purpose is "activate", "login" or "reset". */
    data class Mail(val to: String, val purpose: String, val code: String)

    val accounts: MutableMap<String, Account> = ConcurrentHashMap()

    /** The sessions: token -> account. */
    val sessions: MutableMap<String, String> = ConcurrentHashMap()

    /** Every code sent, oldest first. */
    val mails: MutableList<Mail> = CopyOnWriteArrayList()

    /** The last code sent to [to] (for [purpose], if given). */
    fun lastCode(to: String, purpose: String? = null): String? =
        mails.lastOrNull { it.to.equals(to, true) && (purpose == null || it.purpose == purpose) }?.code

    private fun find(account: String): Account? = accounts[account.lowercase()]

    private fun existing(account: String): Account = find(account) ?: throw CloudError(NO_SUCH_ACCOUNT, "The account does not exist")

    private fun send(to: Account, purpose: String): String {
        val code = (1..6).map { Random.nextInt(10) }.joinToString("")
        to.codes[purpose] = code
        mails.add(Mail(to.account, purpose, code))
        return code
    }

    private fun checkCode(account: Account, purpose: String, code: String) {
        if (code.isEmpty() || account.codes[purpose] != code) throw CloudError(WRONG_CODE, "The verification code is wrong")
    }

    private fun session(req: CloudRequest): Account {
        val token = req.params["token"]?.takeIf { it.isNotEmpty() } ?: req.header("token") ?: ""
        val name = sessions[token] ?: throw CloudError(TOKEN_INVALID, "Your login has expired, please log in again")
        return existing(name)
    }

    override fun install() {
        server.on("api/global/ctryList") { Reply.ok(countries, msg = COUNTRY_LIST_VERSION) }
        server.on("api/global/ctrySites/{country}") { Reply.ok(siteInfo(it.pathParams.getValue("country"))) }
        server.on("api/global/ctrySiteInfo/{country}") { Reply.ok(siteInfo(it.pathParams.getValue("country"))) }

        // sign up: account, password, nickname, identity, lang; sends the activation code
        server.on("api/global/user/applyRegister") { req ->
            val name = req.param("account")
            val old = find(name)
            if (old != null && old.activated) throw CloudError(ACCOUNT_EXISTS, "The account is already registered")
            val account = old ?: Account(name, "", "", "", UUID.randomUUID().toString().replace("-", ""), System.currentTimeMillis())
                .also { accounts[name.lowercase()] = it }
            account.password = req.param("password")
            account.nickname = req.params["nickname"] ?: ""
            account.identity = req.params["identity"] ?: ""
            send(account, "activate")
            Reply.ok()
        }
        server.on("api/global/user/resendAuthcode") { req ->
            val account = existing(req.param("account"))
            if (account.activated) throw CloudError(ACCOUNT_EXISTS, "The account is already activated")
            send(account, "activate")
            Reply.ok()
        }
        // activation: account, password, nickname, identity, authcode
        server.on("api/global/user/checkRegister") { req ->
            val account = existing(req.param("account"))
            checkCode(account, "activate", req.param("authcode"))
            account.activated = true
            account.codes.remove("activate")
            Reply.ok()
        }

        // log in: account, password, lang, imei, appId, identity, verifyCode
        server.on("api/global/user/login") { req ->
            val account = existing(req.param("account"))
            if (account.password != req.param("password")) throw CloudError(WRONG_PASSWORD, "The account or password is incorrect")
            if (!account.activated) return@on Reply.fail(NOT_ACTIVATED, "The account is not activated")
            val imei = req.params["imei"] ?: ""
            if (account.phones.isNotEmpty() && imei !in account.phones) {
                val code = req.params["verifyCode"] ?: ""
                if (code.isEmpty()) return@on Reply.fail(VERIFY_NEW_PHONE, "Please verify your identity on this phone")
                checkCode(account, "login", code)
                account.codes.remove("login")
            }
            account.phones.add(imei)
            val token = UUID.randomUUID().toString().replace("-", "")
            sessions[token] = account.account.lowercase()
            Reply.ok(loginResult(account, token))
        }
        // the two-step code for a new phone: account, identity
        server.on("api/global/user/resendVerifyCode") { req ->
            send(existing(req.param("account")), "login")
            Reply.ok()
        }

        // password reset: account, identity (, lang) -> code; then the code; then the new password
        server.on("api/global/user/applyResetPassword") { req ->
            send(existing(req.param("account")), "reset")
            Reply.ok()
        }
        server.on("api/global/user/resendAuthcodeForReset") { req ->
            send(existing(req.param("account")), "reset")
            Reply.ok()
        }
        server.on("api/global/user/checkResetAuthCode") { req ->
            checkCode(existing(req.param("account")), "reset", req.param("authcode"))
            Reply.ok()
        }
        server.on("api/global/user/checkResetPassword") { req ->
            val account = existing(req.param("account"))
            checkCode(account, "reset", req.param("authcode"))
            account.password = req.param("password")
            account.codes.remove("reset")
            Reply.ok()
        }

        // user domain
        server.on("api/user/info") { req ->
            val account = session(req)
            val email = if (account.account.contains('@')) account.account else ""
            Reply.ok(linkedMapOf(
                "email" to email,
                "mobile" to if (email.isEmpty()) account.account else "",
                "nickName" to account.nickname,
                "avatar" to "",
                "registerTime" to account.registerTime.toString(),
                "bindAccount" to "",
                "countryName" to country(account.identity).nm
            ))
        }
        server.on("api/user/logout") { req ->
            session(req)
            sessions.remove(req.params["token"]?.takeIf { it.isNotEmpty() } ?: req.header("token"))
            Reply.ok()
        }
    }

    private fun siteInfo(code: String): Map<String, Any> = mapOf("country" to country(code), "version" to COUNTRY_LIST_VERSION)

    /** The LoginResult bean: the session and the servers of this stand-in. */
    private fun loginResult(account: Account, token: String): Map<String, Any?> {
        val country = country(account.identity)
        return linkedMapOf(
            "token" to token,
            "expire" to TOKEN_EXPIRE,
            "uid" to account.uid,
            "tinyuid" to account.uid.take(8),
            "nickName" to account.nickname,
            "identity" to country.id,
            "countryNameEn" to country.nm,
            "countryNameZh" to country.st,
            "phonecode" to "",
            "site" to country.cd,
            "macKey" to null,
            "oflKeys" to emptyList<Any>(),
            "avata" to "",
            "bindAccount" to "",
            "svr" to server.url("user"),
            "otaUrl" to server.url("ota"),
            "oauthUrl" to server.url("store"),
            "staticUrl" to server.url("static"),
            "storeUrl" to server.url("store"),
            "storeAuth" to 0,
            "faqUrl" to server.url("static") + "faq/index.html"
        )
    }
}
