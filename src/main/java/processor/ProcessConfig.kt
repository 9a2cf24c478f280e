/*
 * Carries one image tool's inputs as a fixed snapshot: callers chain the Builder's setters, each
 * returning the same Builder, and then build() copies every Builder field into the matching
 * read-only property. Setting a Builder field after build() leaves configs already built
 * unchanged, though the two list fields hold the same list objects the Builder was given.
 */
package processor

/** What one image tool of the earlier photo-repair screens works on: the photo, where the result goes, and the tool's settings. */
class ProcessConfig private constructor(builder: Builder) {
    /**
     * Each property is read from the builder once, at construction; the constructor is private, so
     * build() is the only way to make one.
     */
    val path = builder.path
    val imagePath = builder.imagePath
    val outputPath = builder.outputPath
    val url = builder.url
    val maskPath = builder.maskPath
    val maskPaths = builder.maskPaths
    val undoPaths = builder.undoPaths
    /**
     * width and height are 0 when their setters were never called, and every other field is null.
     */
    val width = builder.width
    val height = builder.height
    val format = builder.format
    val style = builder.style
    val type = builder.type

    class Builder {
        /**
         * The fields can be read from outside but change only through the chaining setters below.
         */
        var path: String? = null; private set
        var imagePath: String? = null; private set
        var outputPath: String? = null; private set
        var url: String? = null; private set
        var maskPath: String? = null; private set
        /**
         * maskPaths and undoPaths accept lists of any element type, so the element type is not
         * checked here.
         */
        var maskPaths: List<*>? = null; private set
        var undoPaths: List<*>? = null; private set
        var width = 0; private set
        var height = 0; private set
        var format: String? = null; private set
        var style: String? = null; private set
        var type: String? = null; private set

        fun setPath(path: String?) = apply { this.path = path }
        fun setImagePath(imagePath: String?) = apply { this.imagePath = imagePath }
        fun setOutputPath(outputPath: String?) = apply { this.outputPath = outputPath }
        fun setUrl(url: String?) = apply { this.url = url }
        fun setMaskPath(maskPath: String?) = apply { this.maskPath = maskPath }
        fun setMaskPaths(maskPaths: List<*>?) = apply { this.maskPaths = maskPaths }
        fun setUndoPaths(undoPaths: List<*>?) = apply { this.undoPaths = undoPaths }
        fun setWidth(width: Int) = apply { this.width = width }
        fun setHeight(height: Int) = apply { this.height = height }
        fun setFormat(format: String?) = apply { this.format = format }
        fun setStyle(style: String?) = apply { this.style = style }
        fun setType(type: String?) = apply { this.type = type }
        /**
         * The same Builder can build again, giving another config from whatever its fields hold at
         * that moment.
         */
        fun build() = ProcessConfig(this)
    }
}
