// Stand-in for com.google.firebase.remoteconfig.ktx (firebase-config-ktx): `Firebase.remoteConfig`,
// handing on to the FirebaseRemoteConfig stand-in.

package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
