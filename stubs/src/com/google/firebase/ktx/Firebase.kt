// Stand-in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase: a small local
// implementation, not the real SDK. Each product adds an extension property to it.
package com.google.firebase.ktx

object Firebase
