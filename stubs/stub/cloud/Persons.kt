/*
 * Part of the cloud stand-in (see CloudServer): the account a request acts for, as the home,
 * family, scene and user-centre modules need it (uid, account name, nickname, avatar).
 * TEMPORARY: until the account module keeps accounts and sessions, a token names its own account.
 */
package stub.cloud

class Person(val uid: String, val account: String, var nickname: String?, var avatar: String?)

private val people = LinkedHashMap<String, Person>()

/** The signed-in account of a request (its "token" header), or a "not logged in" error. */
fun CloudServer.person(req: CloudRequest): Person {
    val token = req.header("token")?.takeIf { it.isNotEmpty() } ?: req.params["token"]
        ?: throw CloudError("-5", "not logged in")
    return synchronized(people) { people.getOrPut(token) { Person("U-$token", token, token, null) } }
}

fun CloudServer.personByAccount(account: String): Person? =
    synchronized(people) { people.values.firstOrNull { it.account.equals(account, true) } }

fun CloudServer.personByUid(uid: String): Person? = synchronized(people) { people.values.firstOrNull { it.uid == uid } }
