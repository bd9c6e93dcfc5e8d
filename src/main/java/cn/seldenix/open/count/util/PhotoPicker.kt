package cn.seldenix.open.count.util

class PhotoPicker {

    // Kinds of media the picker offers
    enum class Type {
        /**
         * Declaration order sets ordinals 0, 1, 2; reordering changes them.
         */
        IMAGES_ONLY,
        VIDEO_ONLY,
        IMAGES_AND_VIDEO
    }

}
