package app.json

import com.google.gson.Gson

/** This JSON text read as a [T] (Gson, the app's serializer). */
inline fun <reified T> String.deserialize(): T? = Gson().fromJson(this, T::class.java)
