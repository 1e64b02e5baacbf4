package entities

/** A picked place (an address or a clinic): its id and its name; either may be absent. */
data class Place(val id: String?, val name: String?)
