/*
 * Decides whether a div tree can be rendered, returning true for every kind except grids, which
 * are checked by simulating cell placement. Items are placed in order at the column that frees up
 * soonest. The grid fails if an item runs past the last column or overlaps another item, if the
 * columns end on different rows, or if a wrap-content dimension has every item matching parent.
 */
package com.yandex.div.core.view2

import com.yandex.div.internal.Assert
import com.yandex.div.internal.core.DivVisitor
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import com.yandex.div2.DivSize

/**
 * Checks whether div object can be rendered by div-view.
 */
open class DivValidator : DivVisitor<Boolean>() {
    /**
     * Returns true if the given div object can be properly rendered by div-view, otherwise false.
     */
    open fun validate(div: Div, resolver: ExpressionResolver): Boolean {
        return visit(div, resolver)
    }

    /**
     * Any div kind without its own override passes.
     */
    override fun defaultVisit(data: Div, resolver: ExpressionResolver): Boolean {
        return true
    }

    override fun visit(data: Div.Grid, resolver: ExpressionResolver): Boolean {
        fun Long.toIntClamped(): Int {
            // Values outside the Int range fail the assertion when asserts are enabled, and
            // otherwise clamp to the Int bound matching their sign.
            if (this !in (Int.MIN_VALUE..Int.MAX_VALUE)) {
                if (Assert.isEnabled()) Assert.fail("Unable convert '$this' to Int")
                return if (this > 0) Int.MAX_VALUE else Int.MIN_VALUE
            }
            return this.toInt()
        }

        val columnCount = data.value.columnCount.evaluate(resolver).toIntClamped()
        // Remaining rows each column stays occupied for
        val occupiedCells = IntArray(columnCount)

        var autoWidthItemCount = 0
        var autoHeightItemCount = 0

        for (cellItem in data.value.items) {
            // Advance to the first column that frees up soonest
            val emptyCellsAdded = occupiedCells.minOrNull() ?: 0
            val itemPosition = occupiedCells.indexOf(emptyCellsAdded)
            // Skipping emptyCellsAdded rows lowers every column's countdown by that amount,
            // floored at zero; for example, [2,1] has minimum 1, so the item goes to column 1 and
            // the array becomes [1,0].
            repeat(columnCount) {
                val delta = occupiedCells[it] - emptyCellsAdded
                occupiedCells[it] = delta.coerceAtLeast(0)
            }

            val item = cellItem.value()
            val columnSpan = item.columnSpan?.evaluate(resolver)?.toIntClamped() ?: 1
            val rowSpan = item.rowSpan?.evaluate(resolver)?.toIntClamped() ?: 1

            val rightBound = itemPosition + columnSpan
            // A span running past the last column rejects the grid.
            if (rightBound > occupiedCells.size) return false

            val occupiedArea = occupiedCells.slice(itemPosition until rightBound)
            // Only the column at itemPosition is known to be free, so any busy column to its right
            // means the span overlaps a taller item.
            if (occupiedArea.any { it > 0 }) return false
            occupiedArea.forEachIndexed { index, _ ->
                occupiedCells[itemPosition + index] = rowSpan
            }

            if (item.width is DivSize.MatchParent) autoWidthItemCount++
            if (item.height is DivSize.MatchParent) autoHeightItemCount++
        }

        // Wrap-content cannot be measured when every item matches parent; with no items both
        // counts are zero, so a wrap-content grid fails then as well.
        if (data.value.width is DivSize.WrapContent && autoWidthItemCount == data.value.items.size) return false
        if (data.value.height is DivSize.WrapContent && autoHeightItemCount == data.value.items.size) return false

        // All columns must end on the same row
        return occupiedCells.all { it == occupiedCells.first() }
    }
}
