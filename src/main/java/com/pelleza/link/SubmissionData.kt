package com.pelleza.link

/**
 * Phone number and DOB data to send to Plaid
 */
data class SubmissionData(
  val phoneNumber: String? = null,
  val dateOfBirth: String? = null
)
