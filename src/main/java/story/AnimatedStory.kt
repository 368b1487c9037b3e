package story

/** A recap story page whose text animations the story host pauses (while the user holds) and resumes. */
interface AnimatedStory {
    fun pause()

    fun resume()
}
