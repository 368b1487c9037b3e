package serialization

import garsavex.request.SessionRequest

/** Turns a card tokenisation session request into the JSON body sent to the tokenisation service. */
interface RequestSerializer {
    fun serialize(request: SessionRequest): String
}
