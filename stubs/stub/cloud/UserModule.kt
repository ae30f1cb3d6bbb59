/*
 * Part of the cloud stand-in (see CloudServer): the user centre's endpoints of the user domain
 * (api/user/...: nickname, avatar, password, the bound phone or e-mail with its verification code,
 * the codes that confirm removing a lock or keypad; the push sound is DeviceSettingModule's) and
 * the files the app uploads and shows again
 * (api/file/upload, download).
 * Accounts and sessions are the account module's; this module keeps what the user centre adds.
 */
package stub.cloud

import java.util.concurrent.ConcurrentHashMap

class UserModule(server: CloudServer) : CloudModule(server) {

    /** What the user centre keeps on an account besides the account module's fields. */
    class Profile {
        var avatar: String = ""
        var bindAccount: String = ""
        /** codeType -> the account the last verifyCode proved to be the user's. */
        val verified: MutableMap<String, String> = HashMap()
    }

    class StoredFile(val name: String, val contentType: String, val bytes: ByteArray)

    private val profiles = ConcurrentHashMap<String, Profile>()

    /** Uploaded files by the path the app stores and asks for again. */
    val files: MutableMap<String, StoredFile> = ConcurrentHashMap()

    fun profile(uid: String): Profile = profiles.getOrPut(uid) { Profile() }

    private val accounts get() = server.module(AccountModule::class.java)

    /** Takes the code last sent for [codeType] to [to] (the user's own account when null) if it is [code]. */
    fun useCode(person: Person, codeType: String, to: String?, code: String): Boolean {
        val key = "$codeType:${(to ?: person.name).lowercase()}"
        if (code.isEmpty() || person.account.codes[key] != code) return false
        person.account.codes.remove(key)
        return true
    }

    /** The first file part of a multipart body. */
    fun filePart(req: CloudRequest): StoredFile? {
        val type = req.header("Content-Type") ?: return null
        val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null
        val text = String(req.body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val partType = Regex("Content-Type: *([^\r\n]*)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1) ?: "application/octet-stream"
            return StoredFile(name, partType, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
        return null
    }

    override fun install() {
        // the account module answers user info from its own fields; this adds the avatar and bound account
        server.on("api/user/info") { req ->
            val person = server.person(req)
            val account = person.account
            val profile = profile(person.uid)
            val email = if (account.account.contains('@')) account.account else ""
            Reply.ok(linkedMapOf(
                "email" to email,
                "mobile" to if (email.isEmpty()) account.account else "",
                "nickName" to account.nickname,
                "avatar" to profile.avatar,
                "registerTime" to account.registerTime.toString(),
                "bindAccount" to profile.bindAccount,
                "countryName" to accounts.country(account.identity).nm
            ))
        }
        server.on("api/user/updateNickname") { req ->
            val person = server.person(req)
            val nickname = req.param("nickname").trim()
            if (nickname.isEmpty()) throw CloudError("-2", "The nickname is empty")
            person.account.nickname = nickname
            Reply.ok("")
        }
        server.on("api/user/updateAvatar") { req ->
            val person = server.person(req)
            val avatar = req.param("avatar")
            if (avatar !in files) throw CloudError("-4", "No such file")
            profile(person.uid).avatar = avatar
            Reply.ok("")
        }
        server.on("api/user/verifyUserPwd") { req ->
            val person = server.person(req)
            if (person.account.password != req.param("md5Pwd")) throw CloudError(AccountModule.WRONG_PASSWORD, "The password is incorrect")
            // the user centre reads data as a string, a lock's removal as an object (VerifyPasswordResult),
            // with the same parameters; both read only the code, and null reads as either
            Reply.ok(null)
        }
        server.on("api/user/updatePassword") { req ->
            val person = server.person(req)
            if (person.account.password != req.param("password")) throw CloudError(AccountModule.WRONG_PASSWORD, "The password is incorrect")
            val newPassword = req.param("newPassword")
            if (newPassword.isEmpty()) throw CloudError("-2", "The new password is empty")
            person.account.password = newPassword
            Reply.ok("")
        }
        // a code to the phone or e-mail the user wants to bind (codeType "sendBindCode", sendAccount), or,
        // without sendAccount, to the user's own account (a lock's removal sends no codeType, a keypad's
        // "sendUnbindCode")
        server.on("api/user/sendVerificationCode") { req ->
            val person = server.person(req)
            val to = req.params["sendAccount"]?.trim() ?: person.name
            if (to.isEmpty()) throw CloudError("-2", "No account to send the code to")
            val owner = accounts.accounts[to.lowercase()]
            if (owner != null && owner.uid != person.uid) throw CloudError(AccountModule.ACCOUNT_EXISTS, "The account is already registered")
            val codeType = req.params["codeType"] ?: ""
            val code = (1..6).map { kotlin.random.Random.nextInt(10) }.joinToString("")
            person.account.codes["$codeType:${to.lowercase()}"] = code
            accounts.mails.add(AccountModule.Mail(to, codeType, code))
            Reply.ok("")
        }
        server.on("api/user/verifyCode") { req ->
            val person = server.person(req)
            val sendAccount = req.params["sendAccount"]?.trim()
            if (!useCode(person, req.params["codeType"] ?: "", sendAccount, req.param("code"))) {
                throw CloudError(AccountModule.WRONG_CODE, "The verification code is wrong")
            }
            sendAccount?.let { profile(person.uid).verified[req.param("codeType")] = it }
            Reply.ok("")
        }
        server.on("api/user/updateBindAccount") { req ->
            val person = server.person(req)
            val bind = req.param("bindAccount").trim()
            val profile = profile(person.uid)
            if (!profile.verified.values.any { it.equals(bind, true) }) throw CloudError(AccountModule.WRONG_CODE, "The account has not been verified")
            profile.bindAccount = bind
            profile.verified.clear()
            Reply.ok("")
        }
        server.on("api/file/upload") { req ->
            val person = server.person(req)
            val file = filePart(req) ?: throw CloudError("-2", "No file")
            val path = "upload/${person.uid}/${System.nanoTime()}-${file.name}"
            files[path] = file
            Reply.ok(mapOf("filePath" to path))
        }
        server.on("api/file/download") { req ->
            val file = files[req.param("filePath")] ?: return@on Reply.status(404)
            Reply.bytes(file.bytes, file.contentType)
        }
    }
}
