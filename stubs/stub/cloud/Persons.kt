/*
 * Part of the cloud stand-in (see CloudServer): the account a request acts for, as the home,
 * family, scene and user-centre modules need it (uid, account name, nickname, avatar), from the
 * account module's accounts and sessions and the user module's profile details.
 */
package stub.cloud

class Person(val account: AccountModule.Account, val avatar: String?) {
    val uid: String get() = account.uid
    val name: String get() = account.account
    val nickname: String get() = account.nickname
}

private fun CloudServer.person(account: AccountModule.Account) =
    Person(account, module(UserModule::class.java).profile(account.uid).avatar)

/** The signed-in account of a request (its token), or the app's "log in again" error. */
fun CloudServer.person(req: CloudRequest): Person {
    val accounts = module(AccountModule::class.java)
    val token = req.params["token"]?.takeIf { it.isNotEmpty() } ?: req.header("token") ?: ""
    val name = accounts.sessions[token] ?: throw CloudError(AccountModule.TOKEN_INVALID, "Your login has expired, please log in again")
    return person(accounts.accounts[name] ?: throw CloudError(AccountModule.NO_SUCH_ACCOUNT, "The account does not exist"))
}

/** The activated account with this name (e-mail or phone number), or null. */
fun CloudServer.personByAccount(account: String): Person? =
    module(AccountModule::class.java).accounts[account.lowercase()]?.takeIf { it.activated }?.let { person(it) }

fun CloudServer.personByUid(uid: String): Person? =
    module(AccountModule::class.java).accounts.values.firstOrNull { it.uid == uid }?.let { person(it) }
