/*
 * Holds a flat float buffer sized to the product of its shape, e.g. shape [2, 3, 4] gives 24
 * zeroed floats.
 */
package tensor

class Tensor {
    constructor(shape: IntArray) {
        this.shape = shape
        this.size = this.shape.product()
        this.data = FloatArray(this.size)
    }

    lateinit var data: FloatArray
    lateinit var shape: IntArray
    var size: Int = 0

    companion object {
        private fun IntArray.product(): Int {
            return reduce { acc, i -> acc * i }
        }
    }
}
