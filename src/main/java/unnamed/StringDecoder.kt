package unnamed

// Stand-in for the hidden-string decoder: it decodes nothing and hands its argument back.
object StringDecoder {
    @JvmStatic fun decode(value: String) = value
    @JvmStatic fun huren(value: String) = value
}
