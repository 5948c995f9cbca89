// Stand-in for Play billing's installment plan details of a subscription offer.
package plans;

public final class InstallmentPlanDetails {
    public int commitmentPaymentsCount;
    public int subsequentCommitmentPaymentsCount;
}
