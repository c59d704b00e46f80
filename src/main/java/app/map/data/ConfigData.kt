package app.map.data

/** App configuration from the server; WeatherManager's DataListener hands it over, nothing reads a member. */
class ConfigData : java.io.Serializable
