/*
 * Serializable text line with its text, score, type, position, angle and direction, plus
 * per-character lists of candidates, candidate scores, centers, positions and scores.
 */
package com.renbera.scan.entity

import java.io.Serializable

data class Line(
    val angle: Int,
    val char_candidates: List<List<String>>,
    val char_candidates_score: List<List<Double>>,
    val char_centers: List<List<Int>>,
    val char_positions: List<List<Int>>,
    val char_scores: List<Double>,
    val direction: Int,
    val handwritten: Int,
    val position: List<Int>,
    val score: Double,
    val text: String,
    val type: String,
) : Serializable
