/*
 * Immutable set of identity-document fields, each a String that may be null; in the barcode test
 * it is filled from the matching DetailedMetadataData fields.
 */
package scanresult;

public final class DetailedMetadataResult {
    public final String documentType;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String gender;
    public final String street;
    public final String city;
    public final String state;
    public final String zip;
    public final String licenseNumber;
    public final String issueDate;
    public final String expiryDate;
    public final String birthDate;
    public final String issuingCountry;

    /**
     * All fourteen arguments are Strings in a fixed order, so swapping two, say issueDate and
     * expiryDate, still compiles but mislabels both values; callers must match this order exactly.
     */
    public DetailedMetadataResult(String documentType, String firstName, String middleName, String lastName, String gender, String street, String city, String state, String zip, String licenseNumber, String issueDate, String expiryDate, String birthDate, String issuingCountry) {
        this.documentType = documentType;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.gender = gender;
        this.street = street;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.licenseNumber = licenseNumber;
        this.issueDate = issueDate;
        this.expiryDate = expiryDate;
        this.birthDate = birthDate;
        this.issuingCountry = issuingCountry;
    }
}
