/*
 * Raw identity-document fields, copied one for one into DetailedMetadataResult.
 */
package vision;

public final class DetailedMetadataData {
    public String documentType, firstName, middleName, lastName, gender, street, city, state, zip;
    public String licenseNumber, issueDate, expiryDate, birthDate, issuingCountry;
}
