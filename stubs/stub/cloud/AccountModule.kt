/*
 * Part of the cloud stand-in (see CloudServer): the global domain's countries and sites.
 */
package stub.cloud

class AccountModule(server: CloudServer) : CloudModule(server) {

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

    override fun install() {
        server.on("api/global/ctryList") { Reply.ok(countries) }
        server.on("api/global/ctrySites/{country}") { Reply.ok(mapOf("country" to country(it.pathParams.getValue("country")))) }
        server.on("api/global/ctrySiteInfo/{country}") { Reply.ok(mapOf("country" to country(it.pathParams.getValue("country")))) }
    }
}
